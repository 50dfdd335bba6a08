// Stand-in for the maker's SentenceWithProblems.
package ai.grazie.gec.model.problem

import ai.grazie.nlp.langs.Language
import ai.grazie.text.TextRange
import kotlinx.serialization.Serializable

@Serializable
data class SentenceWithProblems(val sentence: String, val language: Language, val problems: List<Problem>) {
  @Serializable
  data class Problem(
    val underlineRange: TextRange, val replacementRange: TextRange, val ruleId: String, val ruleDisplayName: String, val message: String, val replacements: List<String>
  )

  companion object {
    fun empty(sentences: Array<String>, language: Language) = sentences.map { SentenceWithProblems(it, language, emptyList()) }
  }
}
