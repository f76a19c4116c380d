/*
 * Lists the supported regions plus OTHER, maps three-letter codes onto them, and parcels a
 * constant by its name.
 */
package io.brarorix.pie.common.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class Region : Parcelable {
    JP,
    NO,
    DK,
    SE,
    FI,
    AT,
    NL,
    OTHER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, and CREATOR restores it with valueOf, so both sides must share
        // the same constant names.
        out.writeString(name)
    }

    companion object {
        fun fromCode(code: String?): Region {
            // Matching ignores case, so "SWE" and "swe" both give SE; null or unlisted codes give
            // OTHER.
            return when (code?.lowercase()) {
                "jpn" -> JP
                "nor" -> NO
                "dnk" -> DK
                "swe" -> SE
                "fin" -> FI
                "aut" -> AT
                "nld" -> NL
                else -> OTHER
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                return Region.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }
    }
}
