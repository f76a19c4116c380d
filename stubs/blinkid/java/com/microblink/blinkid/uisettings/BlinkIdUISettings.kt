// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.uisettings

import android.content.Context
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.fragment.overlay.blinkid.BlinkIdOverlayController
import com.microblink.blinkid.view.recognition.ScanResultListener

/** Settings of the BlinkID scanning UI. */
class BlinkIdUISettings(val recognizerBundle: RecognizerBundle) {

    var highResFrameCaptureEnabled: Boolean = false
        private set
    var showIntroductionDialog: Boolean = true
        private set
    var showOnboardingInfo: Boolean = true
        private set

    fun enableHighResFrameCapture(enable: Boolean) {
        highResFrameCaptureEnabled = enable
    }

    fun setShowIntroductionDialog(show: Boolean) {
        showIntroductionDialog = show
    }

    fun setShowOnboardingInfo(show: Boolean) {
        showOnboardingInfo = show
    }

    fun createOverlayController(context: Context, scanResultListener: ScanResultListener): BlinkIdOverlayController =
        BlinkIdOverlayController(scanResultListener)
}
