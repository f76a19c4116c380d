/*
 * Camera listener that ignores autofocus and preview events and passes only camera errors on to
 * the callback it was given.
 */
package passport.scan

import android.graphics.Rect
import com.microblink.blinkid.view.CameraEventsListener

internal class ScanErrorListener(
    private val onScannerError: (Throwable) -> Unit
) : CameraEventsListener {

    override fun onAutofocusStarted(p0: Array<out Rect>?) = Unit

    override fun onAutofocusStopped(p0: Array<out Rect>?) = Unit

    override fun onAutofocusFailed() = Unit

    override fun onCameraPreviewStarted() = Unit

    override fun onCameraPreviewStopped() = Unit

    override fun onError(t: Throwable) {
        onScannerError.invoke(t)
    }
}
