/*
 * Wraps the document being handled as one of three Parcelable variants: a non-passport document, a
 * passport taken from a QR code, or a stored Passport, each with its photo sources and a refresh
 * event. Each variant writes its document, then a photo count and each photo, then the refresh
 * event, and its CREATOR reads them back in that same order. The Factory companion builds an empty
 * variant from a document-type origin, or a filled one from a proof, and returns null for origins
 * it does not map.
 */
package passport.wrapper

import android.os.Parcel
import android.os.Parcelable
import app.account.User
import app.account.getPassportVerifications
import app.document.DocumentAttributes
import app.document.mapDocumentAttributes
import app.model2.Country
import app.model2.PhotoSource
import app.viewstate.ViewStateUnitEvent
import app.options.DocumentTypeOption.Origin
import app.proof.Proof
import io.brarorix.pie.common.domain.model.user.Passport

sealed interface DocumentWrapper : Parcelable {
    val photos: List<PhotoSource>

    data class NonPassportWrapper(
        val document: DocumentAttributes?,
        override val photos: List<PhotoSource>,
        val refreshEvent: ViewStateUnitEvent = ViewStateUnitEvent()
    ) : DocumentWrapper {
        override fun describeContents(): Int = 0

        // The write order must match createFromParcel exactly: document, photo count, photos,
        // refresh event. Changing one side without the other shifts every later read onto the
        // wrong field.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(document, flags)
            // The count goes first so the reader knows how many readParcelable calls to make; two
            // photos write 2, then two parcelables.
            writeInt(photos.size)
            photos.forEach {
                writeParcelable(it, flags)
            }
            writeParcelable(refreshEvent, flags)
        }

        companion object CREATOR : Parcelable.Creator<NonPassportWrapper> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): NonPassportWrapper = with(source) {
                // The document may come back null, but the refresh event is unwrapped with !!, so
                // a parcel holding a null event throws NullPointerException here.
                NonPassportWrapper(
                    readParcelable<DocumentAttributes>(NonPassportWrapper::class.java.classLoader),
                    readInt().let { size ->
                        ArrayList<PhotoSource?>(size).apply {
                            // Elements are collected as PhotoSource? because readParcelable may
                            // return null. The unchecked cast to List<PhotoSource> does not check
                            // elements, so a null entry would only fail later, where it is used.
                            repeat(size) { add(readParcelable<PhotoSource>(NonPassportWrapper::class.java.classLoader)) }
                        }
                    } as List<PhotoSource>,
                    readParcelable<ViewStateUnitEvent>(NonPassportWrapper::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<NonPassportWrapper?> = arrayOfNulls(size)
        }
    }

    /**
     * Photos default to empty, so the factories can build this variant from a document alone.
     */
    data class PassportFromQrCodeWrapper(
        val document: DocumentAttributes?,
        override val photos: List<PhotoSource> = emptyList(),
        val refreshEvent: ViewStateUnitEvent = ViewStateUnitEvent()
    ) : DocumentWrapper {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(document, flags)
            writeInt(photos.size)
            photos.forEach {
                writeParcelable(it, flags)
            }
            writeParcelable(refreshEvent, flags)
        }

        companion object CREATOR : Parcelable.Creator<PassportFromQrCodeWrapper> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PassportFromQrCodeWrapper = with(source) {
                PassportFromQrCodeWrapper(
                    readParcelable<DocumentAttributes>(PassportFromQrCodeWrapper::class.java.classLoader),
                    readInt().let { size ->
                        ArrayList<PhotoSource?>(size).apply {
                            repeat(size) { add(readParcelable<PhotoSource>(PassportFromQrCodeWrapper::class.java.classLoader)) }
                        }
                    } as List<PhotoSource>,
                    readParcelable<ViewStateUnitEvent>(PassportFromQrCodeWrapper::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PassportFromQrCodeWrapper?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout as the other variants, but the first field is a Passport rather than
     * DocumentAttributes.
     */
    data class PassportWrapper(
        val passport: Passport?,
        override val photos: List<PhotoSource>,
        val refreshEvent: ViewStateUnitEvent = ViewStateUnitEvent()
    ) : DocumentWrapper {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(passport, flags)
            writeInt(photos.size)
            photos.forEach {
                writeParcelable(it, flags)
            }
            writeParcelable(refreshEvent, flags)
        }

        companion object CREATOR : Parcelable.Creator<PassportWrapper> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PassportWrapper = with(source) {
                PassportWrapper(
                    readParcelable<Passport>(PassportWrapper::class.java.classLoader),
                    readInt().let { size ->
                        ArrayList<PhotoSource?>(size).apply {
                            repeat(size) { add(readParcelable<PhotoSource>(PassportWrapper::class.java.classLoader)) }
                        }
                    } as List<PhotoSource>,
                    readParcelable<ViewStateUnitEvent>(PassportWrapper::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PassportWrapper?> = arrayOfNulls(size)

            /**
             * Takes the user's stored passport as the document and the user's passport
             * verifications as its photos.
             */
            fun createFromUser(user: User): PassportWrapper = PassportWrapper(user.passport, user.getPassportVerifications())
        }
    }

    companion object Factory {
        /**
         * The when is an expression over Origin, so a new Origin constant will not compile until
         * it is handled here. Each origin except GROUPING_TAG yields its variant with a null
         * document and no photos.
         */
        fun createForOrigin(origin: Origin): DocumentWrapper? {
            return when (origin) {
                Origin.QR_CODE -> PassportFromQrCodeWrapper(document = null)
                Origin.PASSPORT -> PassportWrapper(passport = null, photos = emptyList())
                Origin.NON_PASSPORT -> NonPassportWrapper(document = null, photos = emptyList())

                Origin.GROUPING_TAG -> null
            }
        }

        fun createFromProof(proof: Proof, countryOfCitizenship: Country?): DocumentWrapper? {
            // Returns null when the proof has no data, no travel document option, or an option
            // whose origin is null.
            val origin = proof.data?.travelDocumentOption?.getOrigin() ?: return null

            return when (origin) {
                // Unlike NON_PASSPORT below, the QR variant takes no images from the proof and
                // keeps its default empty photo list.
                Origin.QR_CODE -> PassportFromQrCodeWrapper(
                    document = proof.mapDocumentAttributes(countryOfCitizenship)
                )
                Origin.NON_PASSPORT -> NonPassportWrapper(
                    document = proof.mapDocumentAttributes(countryOfCitizenship),
                    photos = proof.images
                )

                // Within this factory a PASSPORT proof yields no wrapper; PassportWrapper is built
                // here only through createForOrigin.
                Origin.PASSPORT -> null

                Origin.GROUPING_TAG -> null
            }
        }
    }
}
