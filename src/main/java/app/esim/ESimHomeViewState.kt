package app.esim

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState
import io.brarorix.pie.common.domain.model.esim.ESimCard

/**
 * Represents the UI state for the eSIM Home screen.
 *
 * @property inProgress Whether an operation is in progress.
 * @property isDeviceESimCompatible Whether the current device supports eSIMs.
 * @property eSimCards The eSIM cards shown on the screen.
 * @property isUserPassportProvided Whether the user's passport has been provided, or null if not known.
 * @property userPassportProofId The id of the user's passport proof.
 */
data class ESimHomeViewState(
    val inProgress: Boolean = false,
    val isDeviceESimCompatible: Boolean,
    val eSimCards: List<ESimCard> = emptyList(),
    val isUserPassportProvided: Boolean? = null,
    val userPassportProofId: String? = null
) : ViewState, Parcelable {

    /**
     * Fields are read in the exact order writeToParcel writes them. Any change must be made in
     * both places.
     */
    constructor(parcel: Parcel) : this(
        inProgress = parcel.readInt() != 0,
        isDeviceESimCompatible = parcel.readInt() != 0,
        eSimCards = ArrayList<ESimCard?>().apply {
            // The count written before the cards decides how many entries are read.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<ESimCard>(ESimHomeViewState::class.java.classLoader))
            }
        }.let {
            // readParcelable returns a nullable type, so the list is built as nullable and exposed
            // as List<ESimCard>.
            @Suppress("UNCHECKED_CAST")
            it as List<ESimCard>
        },
        isUserPassportProvided = if (parcel.readInt() != 0) {
            parcel.readInt() != 0 // readInt() != 0 gives true if 1, false if 0
        } else {
            null
        },
        userPassportProofId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeInt(if (isDeviceESimCompatible) 1 else 0)
        parcel.writeInt(eSimCards.size)
        eSimCards.forEach { parcel.writeParcelable(it, flags) }
        // A nullable Boolean takes a presence flag plus a value: null writes 0, true writes 1,1,
        // false writes 1,0.
        isUserPassportProvided?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // writeString accepts null, and readString returns it unchanged.
        parcel.writeString(userPassportProofId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ESimHomeViewState> {
            override fun createFromParcel(parcel: Parcel) = ESimHomeViewState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ESimHomeViewState>(size)
        }
    }
}
