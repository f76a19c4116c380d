package app.config

/**
 * Values served by the remote configuration service.
 */
interface RemoteConfig {

    /**
     * Fetches the latest values and makes them the active ones.
     */
    suspend fun refresh()

    /**
     * JSON list of the app versions offered as updates, each with its priority.
     */
    fun availableAppVersionsJson(): String

    /**
     * JSON object with the help articles, one list per environment.
     */
    fun getJson(): String
}
