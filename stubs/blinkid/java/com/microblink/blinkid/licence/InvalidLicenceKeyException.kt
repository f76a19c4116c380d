// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.licence

/** Thrown or reported when the licence is refused. */
class InvalidLicenceKeyException(message: String) : RuntimeException(message)

/**
 * The licence check the SDK runs before the camera or the recognizers start. The licence server
 * stand-in refuses every licence, so this always returns the refusal.
 */
internal fun checkLicence(): InvalidLicenceKeyException? =
    InvalidLicenceKeyException("The licence server refused the BlinkID licence")
