/*
 * Adapts a remote rule-checking client to the correction service: each batch of sentences goes to
 * the server in one call, and each result's warnings become corrections paired with their
 * sentence.
 */
package ai.grazie.rule.cloud

import ai.grazie.gec.CorrectionService
import ai.grazie.gec.SentenceWithCorrections
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.toLinkedSet
import com.intellij.grazie.client.common.GrazieHTTPClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class CloudRuleCorrection(
  language: Language,
  config: CloudRuleClient.Remote,
  client: GrazieHTTPClient
) : CorrectionService {
  private val client = CloudRuleClient(language, config, client)

  override fun correct(sentences: List<String>): List<SentenceWithCorrections> {
    // Empty input returns at once, without contacting the server.
    if (sentences.isEmpty()) return emptyList()

    val time = System.currentTimeMillis()
    val data = client.process(sentences)
    // Results are matched to sentences by position, and zip stops at the shorter list.
    val corrections = data.zip(sentences).map { (sentenceData, sentence) ->
      SentenceWithCorrections(sentence, sentenceData.warnings.map { it.toCorrection() }.toLinkedSet())
    }
    // The elapsed time covers both the server call and the conversion.
    logger.debug("RULE server responded in ${System.currentTimeMillis() - time} ms")
    return corrections
  }

  companion object {
    private val logger: Logger = LoggerFactory.getLogger(CloudRuleCorrection::class.java)
  }
}
