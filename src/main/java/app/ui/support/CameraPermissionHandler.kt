/*
 * Requests camera permission and reports the outcome through one of two callbacks.
 */
package app.ui.support

import android.content.Context

interface CameraPermissionHandler {
    fun requestCameraPermission(
        context: Context,
        onCameraPermissionGranted: () -> Unit,
        onCameraPermissionDenied: () -> Unit,
    )
}
