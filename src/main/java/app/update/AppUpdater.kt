/*
 * Applies a chosen update, suspending while it runs.
 */
package app.update

interface AppUpdater {

    suspend fun applyUpdate(appUpdate: AppUpdate)

}
