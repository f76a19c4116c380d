/*
 * Carries a charity's id and optional text fields across a Parcel; writeToParcel writes the four
 * strings in declaration order, and CharityCreator reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Charity(
    val id: String,
    val name: String?,
    val description: String?,
    val externalInfoLink: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(externalInfoLink)
    }

    /**
     * On read only id is required, and the !! throws if it arrives null, while a null name,
     * description or link stays null.
     */
    class CharityCreator : Parcelable.Creator<Charity> {
        override fun createFromParcel(source: Parcel): Charity = with(source) {
            Charity(
                id = readString()!!,
                name = readString(),
                description = readString(),
                externalInfoLink = readString()
            )
        }

        override fun newArray(size: Int): Array<Charity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Charity> = CharityCreator()
    }

}
