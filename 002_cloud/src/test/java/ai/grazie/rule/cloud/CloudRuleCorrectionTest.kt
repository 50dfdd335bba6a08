/*
 * Checks the blocking CloudRuleCorrection path against a local rule server, and checks that
 * CloudRuleClient refuses plain HTTP to a host that is not local.
 */
package ai.grazie.rule.cloud

import ai.grazie.nlp.langs.Language.ENGLISH
import ai.grazie.rule.server.startRuleServer
import com.intellij.grazie.client.common.GrazieHTTPClient
import com.intellij.grazie.client.common.GrazieHTTPClient.WithV3Auth.RequestType
import kotlin.test.*

class CloudRuleCorrectionTest {
  @Test
  fun correctsThroughCloudRuleClient() {
    val remote = CloudRuleClient.Remote("http://localhost:${startRuleServer(0).address.port}", "", RequestType.User)
    val answer = CloudRuleCorrection(ENGLISH, remote, GrazieHTTPClient()).correct(listOf("This is a apple."))
    assertEquals(setOf("an"), answer.single().corrections.single().replacements)
  }

  @Test
  fun refusesPlainHttpThatIsNotLocal() {
    // Constructing the client must throw IllegalArgumentException here, while the test above
    // expects the plain-http localhost URL to work.
    assertFailsWith<IllegalArgumentException> { CloudRuleClient(ENGLISH, CloudRuleClient.Remote("http://example.com", "", RequestType.Service), GrazieHTTPClient()) }
  }
}
