/*
 * Supplies the update this install should apply, or null if none.
 */
package app.update

interface AppUpdateProvider {

    suspend fun getAvailableAppUpdate(): AppUpdate?

}
