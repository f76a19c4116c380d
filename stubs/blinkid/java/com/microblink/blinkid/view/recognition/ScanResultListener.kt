// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.view.recognition

import com.microblink.blinkid.recognition.RecognitionSuccessType

/** Receives the end of a scan, or the error that stopped the scanner. */
interface ScanResultListener {
    fun onScanningDone(recognitionSuccessType: RecognitionSuccessType)

    fun onUnrecoverableError(throwable: Throwable)
}
