// Stand-in for the maker's Language.
package ai.grazie.nlp.langs

enum class Language(val iso: String) { ENGLISH("en") }
