/*
 * Parcelable holder of three display strings, written and read in the order name, description,
 * action.
 */
package proof.section

import android.os.Parcel
import android.os.Parcelable

data class StepsSectionTextData(
    val name: String,
    val description: String,
    val action: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StepsSectionTextData> {
        /**
         * Reads must follow the order of writeToParcel; any null string read here fails at !!, so
         * none of the three can be absent.
         */
        override fun createFromParcel(parcel: Parcel): StepsSectionTextData {
            return StepsSectionTextData(
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                action = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StepsSectionTextData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        out.writeString(action)
    }
}
