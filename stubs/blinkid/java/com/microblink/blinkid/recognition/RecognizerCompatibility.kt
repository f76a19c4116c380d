// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.recognition

import android.content.Context
import android.content.pm.PackageManager

/** Whether the device can run the scanner: it needs a camera. */
object RecognizerCompatibility {
    @JvmStatic
    fun getRecognizerCompatibilityStatus(context: Context): RecognizerCompatibilityStatus =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED
        } else {
            RecognizerCompatibilityStatus.NO_CAMERA
        }
}
