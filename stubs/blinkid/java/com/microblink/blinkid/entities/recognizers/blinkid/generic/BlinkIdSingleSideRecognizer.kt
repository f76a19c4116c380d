// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult
import com.microblink.blinkid.results.date.DateResult

/** Recognizes a single side of a document. Its result stays Empty: the native engine never runs here. */
class BlinkIdSingleSideRecognizer : Recognizer<BlinkIdSingleSideRecognizer.Result>() {

    var returnFullDocumentImage: Boolean = false
        private set
    var encodeFullDocumentImage: Boolean = false
        private set
    var anonymizationMode: AnonymizationMode = AnonymizationMode.FullResult
        private set

    override val result: Result = Result()

    fun setReturnFullDocumentImage(returnFullDocumentImage: Boolean) {
        this.returnFullDocumentImage = returnFullDocumentImage
    }

    fun setEncodeFullDocumentImage(encodeFullDocumentImage: Boolean) {
        this.encodeFullDocumentImage = encodeFullDocumentImage
    }

    fun setAnonymizationMode(anonymizationMode: AnonymizationMode) {
        this.anonymizationMode = anonymizationMode
    }

    class Result : Recognizer.Result() {
        val firstName: StringResult = StringResult()
        val lastName: StringResult = StringResult()
        val sex: StringResult = StringResult()
        val issuingAuthority: StringResult = StringResult()
        val nationality: StringResult = StringResult()
        val documentNumber: StringResult = StringResult()
        val dateOfBirth: DateResult? = null
        val dateOfExpiry: DateResult? = null
        val mrzResult: MrzResult = MrzResult()
        val encodedFullDocumentImage: ByteArray = ByteArray(0)
    }
}
