// Stand-in for the maker's GrazieHTTPClient.
package com.intellij.grazie.client.common

import ai.grazie.utils.json.JSON
import kotlinx.serialization.KSerializer
import java.net.URI
import java.net.http.*

class GrazieHTTPClient {
  private val client = HttpClient.newHttpClient()

  fun post(url: String, body: String, vararg headers: String): String? {
    val request = HttpRequest.newBuilder(URI(url)).headers(*headers).POST(HttpRequest.BodyPublishers.ofString(body)).build()
    return client.send(request, HttpResponse.BodyHandlers.ofString()).takeIf { it.statusCode() == 200 }?.body()
  }

  class WithV3Auth(private val client: GrazieHTTPClient, private val token: String) {
    enum class RequestType { Service, User }

    fun <B, R> send(url: String, body: B, bodySerializer: KSerializer<B>, responseSerializer: KSerializer<R>): R? =
      client.post(url, JSON.Default.encodeToString(bodySerializer, body), "Authorization", "Bearer $token")?.let { JSON.Default.decodeFromString(responseSerializer, it) }
  }
}
