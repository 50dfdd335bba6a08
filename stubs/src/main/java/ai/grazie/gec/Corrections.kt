// Stand-in for the maker's correction services and model.
package ai.grazie.gec

import ai.grazie.text.TextRange

interface CorrectionService {
  fun correct(sentences: List<String>): List<SentenceWithCorrections>

  enum class Type { RULE }
}

interface SuspendableCorrectionService {
  suspend fun correct(sentences: List<String>): List<SentenceWithCorrections>
}

data class SentenceWithCorrections(val sentence: String, val corrections: Set<Correction>) {
  constructor(sentence: String, corrections: Array<Correction>) : this(sentence, corrections.toSet())

  data class Correction(
    val replacementRange: TextRange, val underlineRange: TextRange, val message: String, val replacements: Set<String>, val type: CorrectionService.Type
  )
}
