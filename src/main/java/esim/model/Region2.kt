/*
 * Describes a region by name and code, whether it is enabled, and an optional info title and text,
 * and makes it Parcelable so Android can pass it between components. writeToParcel and
 * Creator.createFromParcel handle the five fields in the same order, so a new field must go into
 * both at the same position.
 */
package esim.model

import android.os.Parcel
import android.os.Parcelable

class Region2(
	val name: String,
	val code: String,
	val enabled: Boolean,
	val infoTitle: String?,
	val infoText: String?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Region2) return false

		if (name != other.name) return false
		if (code != other.code) return false
		if (enabled != other.enabled) return false
		if (infoTitle != other.infoTitle) return false
		if (infoText != other.infoText) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + code.hashCode()
		result = 31 * result + enabled.hashCode()
		result = 31 * result + (infoTitle?.hashCode() ?: 0)
		result = 31 * result + (infoText?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ESimRegion(name=$name, code=$code, enabled=$enabled, infoTitle=$infoTitle, infoText=$infoText)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(code)
		// Stored as an int; on reading, any nonzero value counts as true.
		out.writeInt(if (enabled) 1 else 0)
		// The nullable info strings are written directly because Parcel.writeString accepts null
		// and readString gives null back.
		out.writeString(infoTitle)
		out.writeString(infoText)
	}

	class Creator : Parcelable.Creator<Region2?> {
		override fun createFromParcel(parcel: Parcel): Region2 {
			// Name and code must be non-null in the parcel, or !! throws.
			return Region2(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Region2?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Region2?> = Creator()
	}
}
