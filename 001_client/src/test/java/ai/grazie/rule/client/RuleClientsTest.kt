/*
 * Starts a rule server on a port the OS picks and runs both suspendable clients against it with
 * one wrong and one correct English sentence. Each test reduces the answer to the replacements
 * offered for each sentence.
 */
package ai.grazie.rule.client

import ai.grazie.model.cloud.AuthType
import ai.grazie.nlp.langs.Language.ENGLISH
import ai.grazie.rule.server.startRuleServer
import com.intellij.grazie.client.common.GrazieHTTPClient
import kotlinx.coroutines.runBlocking
import kotlin.test.*

public class RuleClientsTest {
    private val url = "http://localhost:${startRuleServer(0).address.port}"
    private val sentences = listOf("This is a apple.", "This is an apple.")

    @Test
    public fun correctionClient() = runBlocking {
        val answer = SuspendableRuleCorrectionClient(url, AuthType.User, GrazieHTTPClient()).correct(ENGLISH, sentences)
        // Correction replacements come back as sets and problem replacements as lists. For "This
        // is a apple." the client must return exactly one fix offering "an", and nothing for the
        // correct sentence.
        assertEquals(listOf(listOf(setOf("an")), emptyList()), answer.map { s -> s.corrections.map { it.replacements } })
    }

    @Test
    public fun problemClient() = runBlocking {
        val answer = SuspendableRuleProblemClient(url, GrazieHTTPClient()).correct(ENGLISH, sentences)
        assertEquals(listOf(listOf(listOf("an")), emptyList()), answer.map { s -> s.problems.map { it.replacements } })
    }
}
