// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.directApi

import android.content.Context
import android.graphics.Bitmap
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.licence.checkLicence
import com.microblink.blinkid.recognition.FeatureNotSupportedException
import com.microblink.blinkid.view.recognition.ScanResultListener

/** Runs the recognizers on still images. */
class RecognizerRunner private constructor() {

    private var recognizerBundle: RecognizerBundle? = null

    /** Checks the licence again; a refusal goes to errorListener and leaves the runner uninitialized. */
    fun initialize(context: Context, recognizerBundle: RecognizerBundle, errorListener: DirectApiErrorListener) {
        val refusal = checkLicence()
        if (refusal != null) {
            errorListener.onRecognizerError(refusal)
            return
        }
        this.recognizerBundle = recognizerBundle
    }

    fun recognizeBitmap(bitmap: Bitmap, orientation: Orientation, scanResultListener: ScanResultListener) {
        if (recognizerBundle == null) {
            scanResultListener.onUnrecoverableError(IllegalStateException("RecognizerRunner is not initialized"))
        }
    }

    fun terminate() {
        recognizerBundle = null
    }

    companion object {
        /** Refuses with FeatureNotSupportedException when the licence is not granted. */
        @JvmStatic
        fun getSingletonInstance(): RecognizerRunner {
            checkLicence()?.let { throw FeatureNotSupportedException("BlinkID is not available", it) }
            return RecognizerRunner()
        }
    }
}
