// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.view

import android.graphics.Rect

/** Camera events of the scanner view. */
interface CameraEventsListener {
    fun onAutofocusStarted(focusAreas: Array<out Rect>?)

    fun onAutofocusStopped(focusAreas: Array<out Rect>?)

    fun onAutofocusFailed()

    fun onCameraPreviewStarted()

    fun onCameraPreviewStopped()

    fun onError(t: Throwable)
}
