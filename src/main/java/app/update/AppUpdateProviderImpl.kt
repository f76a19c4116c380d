/*
 * Picks an app update from a JSON version list in remote config: entries newer than this build are
 * kept, and the one with the highest raw priority wins.
 */
package app.update

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging2.logger
import app.config.RemoteConfig

class AppUpdateProviderImpl(
    private val versionCode: Int,
    private val remoteConfig: RemoteConfig
) : AppUpdateProvider {

    override suspend fun getAvailableAppUpdate(): AppUpdate? {
        // Refresh the remote values before reading the available versions
        remoteConfig.refresh()
        return loadAvailableVersions()
            .filter { it.version > versionCode }
            .maxByOrNull { it.priorityValue }
            ?.toAppUpdate()
    }

    private fun loadAvailableVersions(): List<AvailableAppVersion> {
        return try {
            val availableVersionsJson = remoteConfig.availableAppVersionsJson()
            Json.decodeFromString(
                ListSerializer(AvailableAppVersion.serializer()),
                availableVersionsJson
            )
        } catch (e: Exception) {
            logger().logError(e)
            emptyList()
        }
    }

}
