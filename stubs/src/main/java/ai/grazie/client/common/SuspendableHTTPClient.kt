// Stand-in for the maker's SuspendableHTTPClient.
package ai.grazie.client.common

typealias SuspendableHTTPClient = com.intellij.grazie.client.common.GrazieHTTPClient
