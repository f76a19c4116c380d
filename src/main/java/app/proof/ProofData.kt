/*
 * Holds the optional answers attached to a proof, such as image URLs, identity fields, exit plans
 * and a chosen document type. It parcels them for Proof.writeToParcel and Proof.createFromParcel,
 * so reads must follow the write order field for field.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable
import app.options.DocumentTypeOption
import app.options.SelectOption
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate

data class ProofData(
    val imageUrls: List<String>?,
    val travelDocumentType: SelectOption?,
    val landingPermitNumber: String?,
    val givenName: String?,
    val surname: String?,
    val fullName: String?,
    val dateOfBirth: LocalDate?,
    val countryOfCitizenshipIso3Code: String?,
    val expectedExitType: TravelTypeOption?,
    val expectedExitDate: LocalDate?,
    val countryAlpha2Code: String?,
    val airportIata: String?
) : Parcelable {

    /**
     * Null when no document type was chosen; otherwise the select option is converted through the
     * same factory that Proof.getSortedOptions uses.
     */
    val travelDocumentOption: DocumentTypeOption?
        get() = travelDocumentType?.let { DocumentTypeOption.DocumentTypeOptionFactory.fromSelectOption(it) }

    override fun describeContents() = 0

    /**
     * Strings, the string list and the LocalDate values rely on Parcel's own null encoding.
     * travelDocumentType and expectedExitType instead get an explicit 1 or 0 flag, and the exit
     * type is written by its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(imageUrls)
        travelDocumentType?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(landingPermitNumber)
        out.writeString(givenName)
        out.writeString(surname)
        out.writeString(fullName)
        out.writeSerializable(dateOfBirth)
        out.writeString(countryOfCitizenshipIso3Code)
        expectedExitType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        out.writeSerializable(expectedExitDate)
        out.writeString(countryAlpha2Code)
        out.writeString(airportIata)
    }

    companion object CREATOR : Parcelable.Creator<ProofData> {
        override fun createFromParcel(parcel: Parcel): ProofData {
            return ProofData(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else SelectOption.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else TravelTypeOption.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDate?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProofData?> {
            return arrayOfNulls(size)
        }
    }
}
