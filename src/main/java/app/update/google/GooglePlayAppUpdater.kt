/*
 * Asks Google Play for an app update when applyUpdate is called and, depending on the result,
 * starts the Play update flow matching the requested priority, resumes an update the app already
 * started, or offers a restart for a finished download. Flexible updates register an install-state
 * listener that shows an indefinite snackbar once the download completes, and its Restart action
 * calls completeUpdate. The listener is unregistered on download, failure, cancellation, or when a
 * lifecycle-owning activity is destroyed. Errors from querying or launching are logged, not
 * rethrown.
 */
package app.update.google

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus.CANCELED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.InstallStatus.FAILED
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.ktx.requestAppUpdateInfo
import logging2.LoggerProvider
import app.update.AppUpdate
import app.update.AppUpdater
import app.update.UpdatePriority
import androidx.core.content.ContextCompat.getColor
import resources.ColorIds
import resources.StringIds

class GooglePlayAppUpdater(
    private val activity: Activity,
) : AppUpdater {

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * Kept in one field so that registerListener and unregisterListener always receive the same
     * instance.
     */
    private val installStateListener =
        InstallStateUpdatedListener { state ->
            onInstallStateChanged(state)
        }

    init {
        // A declined flow reports no install state, so the listener is released with the activity.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                appUpdateManager.unregisterListener(installStateListener)
            }
        })
    }

    override suspend fun applyUpdate(appUpdate: AppUpdate) {
        try {
            // The suspending ktx call waits for Play's answer, and a failure surfaces as an
            // exception caught below.
            val info = appUpdateManager.requestAppUpdateInfo()

            // Branches are tried in order, and when none matches, for example when no update
            // exists, the call does nothing.
            when {
                isUpdateAvailable(info) -> startUpdate(info, appUpdate.priority)
                // An update the app already started is resumed as IMMEDIATE whatever the requested
                // priority.
                isUpdateInProgress(info) -> launchUpdateFlow(info, IMMEDIATE)
                // Reached only when availability matched neither case above, so an already
                // downloaded update goes straight to the restart prompt.
                isDownloadedInfo(info) -> showRestartSnackbar()
            }
        } catch (error: Exception) {
            // Any exception from the query or the flow launch is logged rather than rethrown to
            // the caller.
            LoggerProvider.getLogger().logError(error)
        }
    }

    private fun startUpdate(
        info: AppUpdateInfo,
        priority: UpdatePriority,
    ) {
        // Priority must match an allowed type: FLEXIBLE priority with only IMMEDIATE allowed
        // starts nothing, with no fallback.
        when {
            priority == UpdatePriority.FLEXIBLE && info.isUpdateTypeAllowed(FLEXIBLE) -> {
                // Registered before the flow starts so that reaching DOWNLOADED reaches
                // onInstallStateChanged; the IMMEDIATE branch registers none.
                appUpdateManager.registerListener(installStateListener)
                launchUpdateFlow(info, FLEXIBLE)
            }

            priority == UpdatePriority.IMMEDIATE && info.isUpdateTypeAllowed(IMMEDIATE) -> {
                launchUpdateFlow(info, IMMEDIATE)
            }
        }
    }

    private fun isUpdateAvailable(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == UPDATE_AVAILABLE

    private fun isUpdateInProgress(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

    private fun isDownloadedInfo(info: AppUpdateInfo): Boolean =
        info.installStatus() == DOWNLOADED

    private fun isDownloadedState(state: InstallState): Boolean =
        state.installStatus() == DOWNLOADED

    private fun onInstallStateChanged(state: InstallState) {
        // DOWNLOADED shows the restart prompt, which also unregisters; progress states such as
        // downloading are ignored.
        if (isDownloadedState(state)) {
            showRestartSnackbar()
        } else if (state.installStatus() == FAILED || state.installStatus() == CANCELED) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    private fun showRestartSnackbar() {
        // Unregistering first means later DOWNLOADED reports cannot show further snackbars.
        appUpdateManager.unregisterListener(installStateListener)

        // The decor root view lets the snackbar appear over whatever the activity currently shows.
        val root = activity.window.decorView.rootView

        // LENGTH_INDEFINITE keeps the snackbar until the user acts on it or it is dismissed.
        Snackbar.make(root, activity.getString(StringIds.updateDownloaded), LENGTH_INDEFINITE).apply {
            setAction(activity.getString(StringIds.restart).uppercase(), ::onRestartClick)
            setActionTextColor(getColor(activity, ColorIds.snackbarAction))
            show()
        }
    }

    private fun onRestartClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Play Core installs the downloaded update and restarts the app.
        appUpdateManager.completeUpdate()
    }

    private fun launchUpdateFlow(info: AppUpdateInfo, updateType: Int) {
        // The result goes to the activity under APP_UPDATE_REQUEST_CODE, and this class does not
        // read it.
        appUpdateManager.startUpdateFlowForResult(
            info,
            updateType,
            activity,
            APP_UPDATE_REQUEST_CODE,
        )
    }

    private companion object {
        const val APP_UPDATE_REQUEST_CODE = 100001
    }
}
