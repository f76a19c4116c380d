/*
 * Asks for the POST_NOTIFICATIONS runtime permission at most once per instance and logs the user's
 * answer. accept checks the feature flag, then the one-shot flag, then the current grant, and
 * launches the prompt only if all three pass. The callback logs only when the gate, reset right
 * after launch, reports expired.
 */
package app.notification

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.ElapsedTimer
import app.ui.support.FeatureFlags
import permissions.events.RuntimePermissionLogger
import setup.ContextConsumer
import java.util.concurrent.atomic.AtomicBoolean

internal class NotificationPermissionRequester(fragment: Fragment, runtimePermissionLogger: RuntimePermissionLogger) : ContextConsumer {

    private val requested = AtomicBoolean(false)
    private val gate = ElapsedTimer()

    /**
     * Registered in the constructor because AndroidX requires fragments to register result
     * launchers before they are created.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val expired = gate.isExpired()
        if (isGranted) {
            if (expired) runtimePermissionLogger.notificationGranted()
        } else {
            if (expired) runtimePermissionLogger.notificationRejected()
        }
    }

    private fun isPermissionGranted(context: Context) = ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    override fun accept(context: Context) {

        if (!FeatureFlags.isNotificationsPermissionEnabled()) return

        // The flag is set even when the permission turns out to be already granted, so any later
        // call returns here.
        if (requested.getAndSet(true)) return

        if (isPermissionGranted(context)) return

        launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        gate.reset()
    }
}
