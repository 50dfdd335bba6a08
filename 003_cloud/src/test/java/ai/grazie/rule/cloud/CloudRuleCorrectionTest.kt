/*
 * Runs the same "a apple" correction as the blocking test, but from inside runBlocking and with
 * the Service request type, expecting one correction whose only replacement is "an".
 */
package ai.grazie.rule.cloud

import ai.grazie.nlp.langs.Language.ENGLISH
import ai.grazie.rule.server.startRuleServer
import com.intellij.grazie.client.common.GrazieHTTPClient
import com.intellij.grazie.client.common.GrazieHTTPClient.WithV3Auth.RequestType
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class CloudRuleCorrectionTest {
  @Test
  fun correctsSuspending() = runBlocking {
    val remote = CloudRuleClient.Remote("http://localhost:${startRuleServer(0).address.port}", "", RequestType.Service)
    val answer = CloudRuleCorrection(ENGLISH, remote, GrazieHTTPClient()).correct(listOf("This is a apple."))
    assertEquals(setOf("an"), answer.single().corrections.single().replacements)
  }
}
