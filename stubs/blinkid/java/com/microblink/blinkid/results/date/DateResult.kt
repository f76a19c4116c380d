// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.results.date

/** A date field read from the document; date is null when nothing was read. */
class DateResult(val date: Date? = null)
