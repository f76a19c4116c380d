/*
 * Checks for an app update whenever the lifecycle starts, in a coroutine of the given scope, and
 * passes any update it finds to the updater.
 */
package app.update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

class AppUpdateObserver(
    private val scope: LifecycleCoroutineScope,
    private val appUpdateProvider: AppUpdateProvider,
    private val appUpdater: AppUpdater
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        scope.launch {
            // A null result skips the updater.
            appUpdateProvider.getAvailableAppUpdate()?.let { appUpdater.applyUpdate(it) }
        }
    }

}
