// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.fragment

import androidx.fragment.app.Fragment
import com.microblink.blinkid.fragment.overlay.ScanningOverlay

/** The fragment that shows the camera and runs the recognizers, bound to an overlay. */
open class RecognizerRunnerFragment : Fragment() {

    /** Hands the fragment the overlay it draws the scanning UI with. */
    interface ScanningOverlayBinder {
        fun getScanningOverlay(): ScanningOverlay
    }
}
