// Stand-in for the remote configuration service (stubs/remoteconfig): Firebase Remote Config
// isn't served here and needs Google's servers. It serves the values it holds: by default no app
// update on offer and no help articles; a test may set others.
package app.config

class LocalRemoteConfig(
    var availableAppVersions: String = "[]",
    var helpArticles: String = "{}",
) : RemoteConfig {
    var refreshCount = 0
        private set

    override suspend fun refresh() {
        refreshCount++
    }

    override fun availableAppVersionsJson(): String = availableAppVersions

    override fun getJson(): String = helpArticles
}
