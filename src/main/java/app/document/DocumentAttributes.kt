/*
 * Holds identity details taken from a document so Android can pass them between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: four strings, the date of birth as a Serializable, then an int flag followed by the
 * country only when one is present. Adding or reordering a field on one side without the other
 * corrupts every value read after it.
 */
package app.document

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country
import java.time.LocalDate

data class DocumentAttributes(
    val givenName: String?,
    val surname: String?,
    val fullName: String?,
    val documentNumber: String?,
    val dateOfBirth: LocalDate?,
    val countryOfCitizenship: Country?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(givenName)
            writeString(surname)
            writeString(fullName)
            writeString(documentNumber)
            writeSerializable(dateOfBirth)
            // The 1 or 0 marker tells the reader whether a Country follows; takeIf turns a 0 back
            // into a null country.
            countryOfCitizenship?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentAttributes> {
            override fun createFromParcel(source: Parcel): DocumentAttributes {
                return with(source) {
                    DocumentAttributes(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as LocalDate?,
                        readInt().takeIf { it != 0 }?.let { Country.CREATOR.createFromParcel(source) }
                    )
                }
            }

            override fun newArray(size: Int): Array<out DocumentAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
