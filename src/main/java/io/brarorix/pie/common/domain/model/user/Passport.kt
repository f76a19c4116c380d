/*
 * Parcelable holder for passport fields, each of which may be null. writeToParcel and
 * PassportCreator must keep the same order: five strings, two serialized dates, then a presence
 * flag and the gender name.
 */
package io.brarorix.pie.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable

import app.document.Gender

import java.time.LocalDate

data class Passport(
    val number: String?,
    val givenNames: String?,
    val surname: String?,
    val nationalityIso3: String?,
    val authorityIso3: String?,
    val dateOfBirth: LocalDate?,
    val dateOfExpiration: LocalDate?,
    val sex: Gender?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(givenNames)
        out.writeString(surname)
        out.writeString(nationalityIso3)
        out.writeString(authorityIso3)
        // writeSerializable also accepts null, so a missing date comes back as null through the
        // nullable cast in createFromParcel.
        out.writeSerializable(dateOfBirth)
        out.writeSerializable(dateOfExpiration)
        // The 0/1 flag records whether a gender name follows. A null gender writes only 0, while a
        // set gender writes 1 and then its name.
        out.writeInt(if (sex == null) 0 else 1)
        sex?.let { out.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passport> = PassportCreator()
    }

    class PassportCreator : Parcelable.Creator<Passport> {
        override fun createFromParcel(parcel: Parcel): Passport =
            with(parcel) {
                Passport(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as LocalDate?,
                    readSerializable() as LocalDate?,
                    if (readInt() == 0) null else Gender.valueOf(readString()!!),
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<Passport>(size)
    }
}
