// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.recognition

/** Thrown when the scanner can't run: unsupported device or a refused licence. */
class FeatureNotSupportedException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
