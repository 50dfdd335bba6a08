/*
 * Sends texts to a remote grammar-rule server and returns its per-sentence warnings, each
 * convertible into a rule-type correction. The constructor fixes the endpoint from the server
 * address and request type, and `process` posts the language's service name with the texts through
 * an authenticated client.
 */
package ai.grazie.rule.cloud

import ai.grazie.gec.CorrectionService
import ai.grazie.gec.SentenceWithCorrections
import ai.grazie.nlp.langs.Language
import ai.grazie.nlp.langs.utils.getServiceName
import ai.grazie.text.TextRange
import ai.grazie.utils.toLinkedSet
import com.intellij.grazie.client.common.GrazieHTTPClient
import com.intellij.grazie.client.common.GrazieHTTPClient.WithV3Auth
import com.intellij.grazie.client.common.GrazieHTTPClient.WithV3Auth.RequestType
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import org.slf4j.LoggerFactory

class CloudRuleClient(
  private val language: Language,
  remote: Remote,
  client: GrazieHTTPClient,
) {
  private val clientWithAuth = WithV3Auth(client, remote.token)
  private val url: String = when {
    remote.server.startsWith("https://") || remote.server.startsWith("http://localhost") -> {
      when (remote.type) {
        RequestType.Service -> "${remote.server}/service/v4/correct"
        RequestType.User -> "${remote.server}/user/v4/correct"
      }
    }
    else -> throw IllegalArgumentException("http:// protocol can be used only for local start of Grazie GEC server")
  }

  data class Remote(val server: String, val token: String, val type: RequestType)

  fun process(texts: List<String>): List<SentenceData> {
    /**
     * Empty input returns at once, without any network call.
     */
    if (texts.isEmpty()) return emptyList()

    val time = System.currentTimeMillis()
    /**
     * The non-null assertion throws if `send` returns null, and the elapsed time is logged at
     * debug level.
     */
    val response: List<SentenceData> = clientWithAuth.send(
      url, Request(getServiceName(language), texts),
      Request.serializer(), ListSerializer(SentenceData.serializer())
    )!!
    logger.debug("RULE server responded in ${System.currentTimeMillis() - time} ms")
    return response
  }

  @Serializable
  private data class Request(val lang: String, val texts: List<String>)

  @Serializable
  data class SentenceData(
    val warnings: List<Warning> = emptyList()
  ) {
    @Serializable
    data class RuleRange(val start: Int, val end: Int) {
      fun toTextRange(): TextRange {
        return TextRange(start, end)
      }
    }

    @Serializable
    data class Warning(
      val underlineRange: RuleRange,
      val replacementRange: RuleRange,
      val ruleId: String,
      val ruleDisplayName: String,
      val message: String,
      val replacements: List<String>
    ) {
      /**
       * The replacement range is passed before the underline range, and the replacement strings
       * are collected into a linked set.
       */
      fun toCorrection(): SentenceWithCorrections.Correction {
        return SentenceWithCorrections.Correction(
          replacementRange.toTextRange(),
          underlineRange.toTextRange(),
          message,
          replacements.toLinkedSet(),
          CorrectionService.Type.RULE
        )
      }
    }
  }

  companion object {
    private val logger = LoggerFactory.getLogger(CloudRuleCorrection::class.java)
  }
}
