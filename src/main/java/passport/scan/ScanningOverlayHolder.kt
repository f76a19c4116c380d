/*
 * Keeps the latest ScanningOverlay handed over by onBlinkIdResult and drops it on cancel.
 * getScanningOverlay throws a plain Exception when none is held, so it only works between a result
 * and a cancel.
 */
package passport.scan

import com.microblink.blinkid.fragment.overlay.ScanningOverlay
import passport2.BlinkIdScanListener

class ScanningOverlayHolder : BlinkIdScanListener {

    private var scanningOverlay: ScanningOverlay? = null

    override fun onBlinkIdResult(scanningOverlay: ScanningOverlay) {
        this.scanningOverlay = scanningOverlay
    }

    override fun getScanningOverlay(): ScanningOverlay {
        return scanningOverlay ?: throw Exception("microblinkScanningOverlay is null")
    }

    override fun onScanCancelled() {
        scanningOverlay = null
    }
}
