/*
 * Holds the departure screen state and writes it to and restores it from a Parcel by hand.
 * createFromParcel reads the values back in the same order writeToParcel writes them: region, two
 * flags, metadata, form params, photo data, order date, draft flag. Any field added or reordered
 * on one side must be mirrored on the other, or every later value is read from the wrong position.
 */
package app.departure

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState
import app.proofs.departure.DepartureFormMetadata
import app.proofs.departure.DepartureFormParams
import io.brarorix.pie.common.domain.model.Region
import kotlinx.parcelize.parcelableCreator
import java.time.LocalDate

/**
 * Holds the state of the departure view.
 *
 * @property region Current [Region].
 * @property inProgress Flag that inform about data processing in application.
 * @property isDepartureDataLoaded - flag indicates whether departure data is loaded
 * @property departureFormMetadata - departure form metadata
 * @property initialDepartureFormParams - starting departure data
 * @property departurePhotoData - photo data
 */
data class DepartureViewState(
    val region: Region,
    val inProgress: Boolean = false,
    val isDepartureDataLoaded: Boolean = false,
    val departureFormMetadata: DepartureFormMetadata = DepartureFormMetadata(),
    val initialDepartureFormParams: DepartureFormParams = DepartureFormParams(),
    val departurePhotoData: DeparturePhotoData = DeparturePhotoData(),
    val orderCreatedDate: LocalDate = LocalDate.now(),
    val isDraftProofDataEnabled: Boolean = false,
) : ViewState {

    /**
     * Selectable years are the order's creation year and the next one, for example order year Y
     * gives Y..Y+1.
     */
    val yearRange: IntRange get() = IntRange(orderCreatedDate.year, orderCreatedDate.year + 1)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(region, flags)
        // Booleans travel as ints 1 or 0 and are read back as true for any nonzero value.
        dest.writeInt(if (inProgress) 1 else 0)
        dest.writeInt(if (isDepartureDataLoaded) 1 else 0)
        // Nested objects write straight into this parcel with no class name or null marker, so
        // they are read back with their own creators in the same slot.
        departureFormMetadata.writeToParcel(dest, flags)
        initialDepartureFormParams.writeToParcel(dest, flags)
        departurePhotoData.writeToParcel(dest, flags)
        // LocalDate goes through Java serialization and is cast back on read.
        dest.writeSerializable(orderCreatedDate)
        dest.writeInt(if (isDraftProofDataEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DepartureViewState> {
        override fun createFromParcel(parcel: Parcel): DepartureViewState {
            // Region must be present; the !! makes a parcel without one throw here.
            return DepartureViewState(
                region = parcel.readParcelable(DepartureViewState::class.java.classLoader)!!,
                inProgress = parcel.readInt() != 0,
                isDepartureDataLoaded = parcel.readInt() != 0,
                departureFormMetadata = parcelableCreator<DepartureFormMetadata>().createFromParcel(parcel),
                initialDepartureFormParams = parcelableCreator<DepartureFormParams>().createFromParcel(parcel),
                departurePhotoData = parcelableCreator<DeparturePhotoData>().createFromParcel(parcel),
                orderCreatedDate = parcel.readSerializable() as LocalDate,
                isDraftProofDataEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DepartureViewState?> = arrayOfNulls(size)
    }
}
