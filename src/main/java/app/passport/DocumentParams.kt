/*
 * Holds identity-document fields as an immutable value with empty-string and null defaults, and
 * moves it between Android components as a Parcelable. Two checks decide whether the fields are
 * complete enough: one general, and one that depends on the document origin. writeToParcel and
 * createFromParcel must handle the same fields in the same order, or every later field is read
 * from the wrong position.
 */
package app.passport

import android.os.Parcel
import android.os.Parcelable
import app.document.Gender
import app.model2.Country
import app.options.DocumentTypeOption
import java.time.LocalDate

data class DocumentParams(
    val number: String = "",
    val givenNames: String = "",
    val surname: String = "",
    val fullName: String = "",
    val nationality: Country? = null,
    val authority: Country? = null,
    val dateOfBirth: LocalDate? = null,
    val dateOfExpiration: LocalDate? = null,
    val sex: Gender? = null
) : Parcelable {
    /**
     * Requires only number, fullName, nationality and date of birth, so a value with given names
     * filled in but a blank fullName counts as incomplete here.
     */
    val isComplete
        get() = number.isNotBlank() && fullName.isNotBlank() && nationality != null && dateOfBirth != null

    /**
     * Passports also need authority and expiry. Neither branch looks at fullName, surname or sex,
     * and a null origin always gives false.
     */
    fun isCompleteFor(origin: DocumentTypeOption.Origin?) = when (origin) {
        DocumentTypeOption.Origin.PASSPORT -> number.isNotBlank() && givenNames.isNotBlank() && nationality != null && authority != null && dateOfBirth != null && dateOfExpiration != null
        DocumentTypeOption.Origin.NON_PASSPORT -> number.isNotBlank() && givenNames.isNotBlank() && nationality != null && dateOfBirth != null
        else -> false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(givenNames)
        parcel.writeString(surname)
        parcel.writeString(fullName)
        parcel.writeParcelable(nationality, flags)
        parcel.writeParcelable(authority, flags)
        parcel.writeSerializable(dateOfBirth)
        parcel.writeSerializable(dateOfExpiration)
        // The 0/1 flag records whether a name string follows. On read, Gender.valueOf needs that
        // name to match a current constant.
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sex.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentParams> {
        override fun createFromParcel(parcel: Parcel): DocumentParams {
            // The four !! reads hold because the non-null String fields are always written as
            // strings.
            return DocumentParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(
                    DocumentParams::class.java.classLoader
                ),
                parcel.readParcelable(
                    DocumentParams::class.java.classLoader
                ),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DocumentParams?> {
            return arrayOfNulls(size)
        }
    }
}
