/*
 * Sends sentences to the rule service's V2 correction endpoint and returns the problems it reports
 * per sentence, using service auth with auth version V5 only.
 */
package ai.grazie.rule.client

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.cloud.SuspendableCloudClient
import ai.grazie.gec.model.problem.SentenceWithProblems
import ai.grazie.gec.rule.model.api.RuleAPI.Correct
import ai.grazie.gec.suspendable.SuspendableMultiProblemService
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.cloud.AuthVersion
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.json.JSON

public class SuspendableRuleProblemClient(
    serverUrl: String, httpClient: SuspendableHTTPClient
) : SuspendableCloudClient(serverUrl, AuthType.Service, httpClient, JSON.Default, AuthVersion.V5), SuspendableMultiProblemService {
    public override suspend fun correct(language: Language, sentences: List<String>): List<SentenceWithProblems> {
        // Empty input makes no request and returns what SentenceWithProblems.empty builds for zero
        // sentences.
        if (sentences.isEmpty()) return SentenceWithProblems.empty(sentences.toTypedArray(), language).toList()

        val response: Correct.V2.Response = sendAndGet(
            Correct.V2, Correct.V2.Request(language, sentences)
        )

        // The response's corrections are returned as they are, with no pairing to the input
        // sentences.
        return response.corrections
    }
}
