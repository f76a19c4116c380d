package passport2

import com.microblink.blinkid.fragment.overlay.ScanningOverlay
import com.microblink.blinkid.fragment.RecognizerRunnerFragment

/**
 * Listens for scan events on a [com.microblink.blinkid.fragment.RecognizerRunnerFragment] component.
 */
interface BlinkIdScanListener : RecognizerRunnerFragment.ScanningOverlayBinder {

    /**
     * Adds result and cancel callbacks to the fragment's listener interface.
     */
    fun onBlinkIdResult(blinkIdResult: ScanningOverlay)

    fun onScanCancelled()
}
