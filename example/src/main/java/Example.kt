/*
 * Sends the command-line arguments as texts through the correction, problem and cloud clients in
 * turn, all sharing one GrazieHTTPClient and one server URL, and prints every element each call
 * returns.
 */
import ai.grazie.model.cloud.AuthType
import ai.grazie.nlp.langs.Language.ENGLISH
import ai.grazie.rule.client.SuspendableRuleCorrectionClient
import ai.grazie.rule.client.SuspendableRuleProblemClient
import ai.grazie.rule.cloud.CloudRuleClient
import com.intellij.grazie.client.common.GrazieHTTPClient
import com.intellij.grazie.client.common.GrazieHTTPClient.WithV3Auth.RequestType
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
  // Set the rule.server system property to use another server; the default port 8080 matches the
  // one the stub rule server's main uses when given no argument.
  val url = System.getProperty("rule.server", "http://localhost:8080")
  val texts = args.toList()
  val http = GrazieHTTPClient()
  SuspendableRuleCorrectionClient(url, AuthType.Service, http).correct(ENGLISH, texts).forEach(::println)
  SuspendableRuleProblemClient(url, http).correct(ENGLISH, texts).forEach(::println)
  CloudRuleClient(ENGLISH, CloudRuleClient.Remote(url, "", RequestType.Service), http).process(texts).forEach(::println)
}
