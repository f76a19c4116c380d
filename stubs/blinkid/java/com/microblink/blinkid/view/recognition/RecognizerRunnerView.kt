// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.view.recognition

import android.content.Context
import android.widget.FrameLayout

/** The camera view that runs the recognizers; here it only keeps whether scanning is paused. */
class RecognizerRunnerView(context: Context) : FrameLayout(context) {

    var isScanningPaused: Boolean = false
        private set

    fun pauseScanning() {
        isScanningPaused = true
    }

    fun resumeScanning(resetState: Boolean) {
        isScanningPaused = false
    }
}
