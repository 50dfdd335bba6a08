// Stand-in for the maker's rule API.
package ai.grazie.gec.rule.model.api

import ai.grazie.gec.model.problem.SentenceWithProblems
import ai.grazie.model.cloud.Endpoint
import ai.grazie.nlp.langs.Language
import kotlinx.serialization.Serializable

object RuleAPI {
  object Correct {
    object V1 : Endpoint("rule/v1") {
      @Serializable class Request(val language: Language, val sentences: List<String>)
    }

    object V2 : Endpoint("rule/v2") {
      @Serializable class Request(val language: Language, val sentences: List<String>)

      @Serializable class Response(val corrections: List<SentenceWithProblems>)
    }
  }
}
