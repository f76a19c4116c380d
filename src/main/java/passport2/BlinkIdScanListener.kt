package passport2

import app.scan.ScanningOverlay
import com.microblink.blinkid.fragment.RecognizerRunnerFragment

/**
 * Listens for scan events on a [com.microblink.blinkid.fragment.RecognizerRunnerFragment] component.
 */
internal interface BlinkIdScanListener : RecognizerRunnerFragment.d_2 {

    /**
     * Adds result and cancel callbacks to the fragment's listener interface.
     */
    fun onBlinkIdResult(blinkIdResult: ScanningOverlay)

    fun onScanCancelled()
}
