/*
 * Handles camera permission through a launcher registered on the fragment. If the permission is
 * already held, the granted callback runs at once. Otherwise only the first request launches the
 * system dialog, and any later one runs the denied callback. The latest callbacks are kept in
 * fields read by the result handler, which also logs the outcome when the timer says a prompt was
 * shown.
 */
package app.ui.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.ElapsedTimer
import permissions.events.RuntimePermissionLogger
import java.util.concurrent.atomic.AtomicBoolean

class CameraPermissionHandlerImpl(
    fragment: Fragment,
    runtimePermissionLogger: RuntimePermissionLogger,
) : CameraPermissionHandler {

    private val permissionRequested = AtomicBoolean(false)
    private val requestTracker = ElapsedTimer()

    private lateinit var onCameraPermissionGranted: () -> Unit
    private lateinit var onCameraPermissionDenied: () -> Unit

    /**
     * The launcher is registered in a property initializer, so it is tied to the fragment when the
     * handler is constructed, as the activity result API expects.
     */
    private val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
        // The result is only logged when the timer shows a prompt was actually displayed
        val isPromptDisplayed = requestTracker.isExpired()
        if (ok) {
            if (isPromptDisplayed) runtimePermissionLogger.cameraGranted()
            onCameraPermissionGranted()
        } else {
            if (isPromptDisplayed) runtimePermissionLogger.cameraRejected()
            onCameraPermissionDenied()
        }
    }

    override fun requestCameraPermission(
        context: Context,
        onCameraPermissionGranted: () -> Unit,
        onCameraPermissionDenied: () -> Unit,
    ) {
        // These are stored before any launch so the result handler always runs the callbacks of
        // the most recent request.
        this.onCameraPermissionGranted = onCameraPermissionGranted
        this.onCameraPermissionDenied = onCameraPermissionDenied

        // The permission is requested only once; later calls without it are treated as denied
        when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                onCameraPermissionGranted()
            }
            // getAndSet reads and sets the flag in one step, so at most one call ever launches the
            // request.
            !permissionRequested.getAndSet(true) -> {
                permissionLauncher.launch(Manifest.permission.CAMERA)
                // The timer starts from this launch, and its isExpired check in the result handler
                // decides whether the outcome is logged.
                requestTracker.reset()
            }
            else -> onCameraPermissionDenied()
        }
    }

    companion object
}
