/*
 * Adapts a remote rule-checking service to the suspendable correction interface: one batch of
 * sentences goes through the wrapped client, and each returned result is paired with its sentence,
 * its warnings becoming corrections.
 */
package ai.grazie.rule.cloud

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.gec.SentenceWithCorrections
import ai.grazie.gec.SuspendableCorrectionService
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.toLinkedSet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CloudRuleCorrection internal constructor(
  language: Language,
  config: CloudRuleClient.Remote,
  client: SuspendableHTTPClient,
) : SuspendableCorrectionService {
  companion object {
    private val logger: Logger = LoggerFactory.getLogger(CloudRuleCorrection::class.java)
  }

  private val client = CloudRuleClient(language, config, client)

  override suspend fun correct(sentences: List<String>): List<SentenceWithCorrections> {
    // An empty batch returns at once without a network call.
    if (sentences.isEmpty()) return emptyList()

    val time = System.currentTimeMillis()

    val data = client.process(sentences)
    // Results are matched to sentences by position; zip drops any surplus on either side.
    val corrections = data.zip(sentences).map { (sentenceData, sentence) ->
      SentenceWithCorrections(
        sentence,
        // A sentence without warnings yields an empty correction set
        sentenceData.warnings.map { it.toCorrection() }.toLinkedSet()
      )
    }

    logger.debug("RULE server responded in ${System.currentTimeMillis() - time} ms")

    return corrections
  }
}
