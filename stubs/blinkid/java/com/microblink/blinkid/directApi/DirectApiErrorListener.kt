// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.directApi

/** Receives errors from initializing the direct recognizer runner. */
fun interface DirectApiErrorListener {
    fun onRecognizerError(throwable: Throwable)
}
