// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.hardware.orientation

enum class Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_LANDSCAPE_LEFT,
}
