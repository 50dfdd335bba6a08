// Stand-in for the maker's collection utilities.
package ai.grazie.utils

fun <T> Iterable<T>.toLinkedSet(): LinkedHashSet<T> = toCollection(LinkedHashSet())
