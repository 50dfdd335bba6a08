/*
 * Sends all sentences in one rule-correction request and pairs each returned result with its input
 * sentence, giving every sentence its deduplicated corrections. Transport, serialization and auth
 * (given type, versions V4 and V5) come from the inherited cloud client's sendAndGet.
 */
package ai.grazie.rule.client

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.cloud.SuspendableCloudClient
import ai.grazie.gec.SentenceWithCorrections
import ai.grazie.gec.rule.model.api.RuleAPI.Correct
import ai.grazie.rule.cloud.CloudRuleClient.SentenceData
import ai.grazie.gec.suspendable.SuspendableMultiCorrectionService
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.cloud.AuthVersion
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.json.JSON
import kotlinx.serialization.builtins.ListSerializer

public class SuspendableRuleCorrectionClient(
    serverUrl: String, authType: AuthType, httpClient: SuspendableHTTPClient
) : SuspendableCloudClient(serverUrl, authType, httpClient, JSON.Default, AuthVersion.V4, AuthVersion.V5), SuspendableMultiCorrectionService {
    public override suspend fun correct(language: Language, sentences: List<String>): List<SentenceWithCorrections> {
        // Empty input returns at once, with no network call.
        if (sentences.isEmpty()) return emptyList()

        val response = sendAndGet(
            Correct.V1, Correct.V1.Request(language, sentences), Correct.V1.Request.serializer(), ListSerializer(SentenceData.serializer())
        )

        // zip pairs by position and stops at the shorter list, so results must come back in input
        // order; surplus sentences get no entry.
        return response.zip(sentences).map { (corrections, sentence) ->
            SentenceWithCorrections(
                sentence,
                corrections.warnings.map { correction -> correction.toCorrection() }.distinct().toTypedArray()
            )
        }
    }
}
