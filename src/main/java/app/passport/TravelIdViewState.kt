/*
 * Holds the screen state for entering a travel document: the available document types, a country
 * list, the selected type, the current document wrapper, photos and two boolean flags.
 * toDisplayState turns whichever wrapper variant is present into one flat DocumentParams for
 * display, using the country list to resolve passport ISO3 codes. The secondary constructor and
 * writeToParcel must stay in step, because each reads or writes the same fields in the same order.
 */
package app.passport

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country
import app.model2.PhotoSource
import app.mvi.ViewState
import app.options.DocumentTypeOption
import passport.wrapper.DocumentWrapper

data class TravelIdViewState(
    val documentTypeOptions: List<DocumentTypeOption> = emptyList(),
    val countries: List<Country> = emptyList(),
    val selectedType: DocumentTypeOption? = null,
    val currentDocumentWrapper: DocumentWrapper? = null,
    val documentPhotos: List<PhotoSource> = emptyList(),
    val inProgress: Boolean = false,
    val isDraftProofDataEnabled: Boolean = false,
) : ViewState, Parcelable {

    /**
     * Each wrapper variant is mapped field by field, and null strings become empty. A null
     * wrapper, or a wrapper whose inner document is null, gives a default DocumentParams.
     */
    fun toDisplayState(): DocumentParams {
        return when (currentDocumentWrapper) {
            is DocumentWrapper.PassportWrapper -> {
                // The elvis `return` leaves toDisplayState itself, not just the `with` block, so a
                // wrapper without a passport gives defaults.
                with(currentDocumentWrapper.passport ?: return DocumentParams()) {
                    DocumentParams(
                        number = number.orEmpty(),
                        givenNames = givenNames.orEmpty(),
                        surname = surname.orEmpty(),
                        dateOfBirth = dateOfBirth,
                        dateOfExpiration = dateOfExpiration,
                        sex = sex,
                        nationality = nationalityIso3?.let {
                            // The ISO3 code is matched against `countries`. If the list is empty
                            // or has no matching code, nationality becomes null; the same holds
                            // for authority below.
                            countries.find { country -> country.iso3Code == it }
                        },
                        authority = authorityIso3?.let {
                            countries.find { country -> country.iso3Code == it }
                        },
                    )
                }
            }

            is DocumentWrapper.NonPassportWrapper -> {
                // Non-passport documents carry nationality directly as countryOfCitizenship, with
                // no lookup. Sex, expiration and authority keep their DocumentParams defaults.
                with(currentDocumentWrapper.document ?: return DocumentParams()) {
                    DocumentParams(
                        number = documentNumber.orEmpty(),
                        givenNames = givenName.orEmpty(),
                        surname = surname.orEmpty(),
                        fullName = fullName.orEmpty(),
                        dateOfBirth = dateOfBirth,
                        nationality = countryOfCitizenship
                    )
                }
            }

            is DocumentWrapper.PassportFromQrCodeWrapper -> {
                with(currentDocumentWrapper.document ?: return DocumentParams()) {
                    DocumentParams(
                        number = documentNumber.orEmpty(),
                        givenNames = givenName.orEmpty(),
                        surname = surname.orEmpty(),
                        fullName = fullName.orEmpty(),
                        dateOfBirth = dateOfBirth,
                        nationality = countryOfCitizenship
                    )
                }
            }

            null -> DocumentParams()
        }
    }

    /**
     * Fields are read in the exact order writeToParcel writes them. Each list is preceded by its
     * element count.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<DocumentTypeOption>().apply {
            repeat(parcel.readInt()) {
                // A null element read back fails the non-null assertion and throws
                // NullPointerException.
                add(parcel.readParcelable(TravelIdViewState::class.java.classLoader)!!)
            }
        },
        mutableListOf<Country>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TravelIdViewState::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(TravelIdViewState::class.java.classLoader),
        parcel.readParcelable(TravelIdViewState::class.java.classLoader),
        mutableListOf<PhotoSource>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TravelIdViewState::class.java.classLoader)!!)
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * For a null wrapper this returns 0, from Kotlin's nullable hashCode.
     */
    fun currentDocumentWrapperHashCode(): Int = currentDocumentWrapper.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size is written before the elements so the constructor's `repeat` knows how many to
        // read.
        parcel.writeInt(documentTypeOptions.size)
        documentTypeOptions.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(countries.size)
        countries.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeParcelable(selectedType, flags)
        parcel.writeParcelable(currentDocumentWrapper, flags)

        parcel.writeInt(documentPhotos.size)
        documentPhotos.forEach { parcel.writeParcelable(it, flags) }
        // Stored as 1 or 0, which matches the `!= 0` check when reading.
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeInt(if (isDraftProofDataEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it, and it
     * delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TravelIdViewState> {
        override fun createFromParcel(parcel: Parcel): TravelIdViewState =
            TravelIdViewState(parcel)

        override fun newArray(size: Int): Array<TravelIdViewState?> = arrayOfNulls(size)
    }
}
