// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.mrtd

import com.microblink.blinkid.results.date.DateResult

/** The machine readable zone of the document; every field is empty when nothing was read. */
class MrzResult(
    val primaryId: String = "",
    val secondaryId: String = "",
    val issuer: String = "",
    val nationality: String = "",
    val documentNumber: String = "",
    val gender: String = "",
    val dateOfBirth: DateResult = DateResult(),
    val dateOfExpiry: DateResult = DateResult(),
)
