// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.fragment.overlay.blinkid

import com.microblink.blinkid.fragment.overlay.ScanningOverlay
import com.microblink.blinkid.view.recognition.ScanResultListener

/** The overlay over the camera; it hands scan results and unrecoverable errors to the listener. */
class BlinkIdOverlayController internal constructor(
    internal val scanResultListener: ScanResultListener,
) : ScanningOverlay
