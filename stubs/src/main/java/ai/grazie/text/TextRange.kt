// Stand-in for the maker's TextRange.
package ai.grazie.text

import kotlinx.serialization.Serializable

@Serializable
data class TextRange(val start: Int, val end: Int)
