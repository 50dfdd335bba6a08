// Stand-in for the maker's SuspendableCloudClient.
package ai.grazie.client.common.cloud

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.model.cloud.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

abstract class SuspendableCloudClient(
  private val serverUrl: String,
  private val authType: AuthType,
  private val httpClient: SuspendableHTTPClient,
  private val json: Json,
  private vararg val authVersions: AuthVersion,
) {
  suspend fun <Req, Resp> sendAndGet(endpoint: Endpoint, request: Req, requestSerializer: KSerializer<Req>, responseSerializer: KSerializer<Resp>): Resp {
    val answer = httpClient.post(
      "$serverUrl/${authType.name.lowercase()}/${endpoint.path}", json.encodeToString(requestSerializer, request), "Auth-Versions", authVersions.joinToString()
    )
    return json.decodeFromString(responseSerializer, answer!!)
  }

  suspend inline fun <reified Req, reified Resp> sendAndGet(endpoint: Endpoint, request: Req): Resp =
    sendAndGet(endpoint, request, serializer(), serializer())
}
