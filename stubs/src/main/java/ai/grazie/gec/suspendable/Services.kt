// Stand-in for the maker's suspendable services.
package ai.grazie.gec.suspendable

import ai.grazie.gec.SentenceWithCorrections
import ai.grazie.gec.model.problem.SentenceWithProblems
import ai.grazie.nlp.langs.Language

interface SuspendableMultiCorrectionService {
  suspend fun correct(language: Language, sentences: List<String>): List<SentenceWithCorrections>
}

interface SuspendableMultiProblemService {
  suspend fun correct(language: Language, sentences: List<String>): List<SentenceWithProblems>
}
