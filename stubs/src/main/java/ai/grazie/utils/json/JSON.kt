// Stand-in for the maker's JSON settings.
package ai.grazie.utils.json

import kotlinx.serialization.json.Json

object JSON {
  val Default = Json { ignoreUnknownKeys = true }
}
