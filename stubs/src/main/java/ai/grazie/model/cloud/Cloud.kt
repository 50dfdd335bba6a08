// Stand-in for the maker's cloud model; sign-in is not rebuilt.
package ai.grazie.model.cloud

enum class AuthType { User, Service }

enum class AuthVersion { V4, V5 }

open class Endpoint(val path: String)
