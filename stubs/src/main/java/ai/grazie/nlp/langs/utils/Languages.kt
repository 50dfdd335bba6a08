// Stand-in for the maker's language utilities.
package ai.grazie.nlp.langs.utils

import ai.grazie.nlp.langs.Language

fun getServiceName(language: Language): String = language.iso
