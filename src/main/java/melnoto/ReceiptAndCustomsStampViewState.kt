/*
 * Holds the screen state and reduces each store result into a new immutable copy. Photo results
 * append to a list and clear that list's retake flag. Init data replaces both lists. The three
 * update results switch between in-progress, success and error, so that at most one event field is
 * non-null. The state is also written to and read from a Parcel field by field, and both sides
 * must use the same order.
 */
package melnoto

import android.os.Parcel
import android.os.Parcelable
import app.model2.PhotoSource
import app.midetia.MideTiaResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotosView

/**
 * Sets retake flags, photo lists and mode from loaded data. The success and error fields carry the
 * outcome of the latest update.
 */
data class ReceiptAndCustomsStampViewState(
    val mode: ReceiptPhotosView.Mode?,
    val storeName: String?,
    val totalAmount: String?,
    val isContinueButtonEnabled: Boolean,
    val isLostReceiptButtonVisible: Boolean,
    val receiptPhotos: List<PhotoSource>,
    val customsStampPhotos: List<PhotoSource>,
    val shouldRetakeReceiptPhoto: Boolean,
    val shouldRetakeCustomsStampPhoto: Boolean,
    val updateInProgress: Boolean,
    val updateSuccess: ViewStateUnitEvent?,
    val updateError: ViewStateErrorEvent?,
) : ViewStateResult<MideTiaResult> {

    companion object {
        /**
         * Starting state before any result: no photos, no mode, every flag false. Continue stays
         * disabled until a photo result enables it.
         */
        fun empty() = ReceiptAndCustomsStampViewState(
            receiptPhotos = emptyList(),
            customsStampPhotos = emptyList(),
            storeName = null,
            mode = null,
            totalAmount = null,
            isContinueButtonEnabled = false,
            isLostReceiptButtonVisible = false,
            shouldRetakeReceiptPhoto = false,
            shouldRetakeCustomsStampPhoto = false,
            updateInProgress = false,
            updateSuccess = null,
            updateError = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptAndCustomsStampViewState> = Creator()
    }

    /**
     * True whenever no update is running, including before any update has started.
     */
    override fun isFinished(): Boolean = !updateInProgress

    override fun withResult(result: MideTiaResult): ReceiptAndCustomsStampViewState {
        // Because there is no else branch, this `when` expression must cover every result type, so
        // any new result type needs a branch here.
        return when (result) {
            is MideTiaResult.InitDataResult -> withLoadedState(result)
            is MideTiaResult.NewReceiptPhotoResult -> withReceiptPhotoAdded(result)
            is MideTiaResult.NewCustomsStampPhotoResult -> withCustomsStampAdded(result)
            // These two results are single objects, so they are matched by value instead of with
            // `is`.
            MideTiaResult.UpdateInProgressResult -> withUpdateInProgress()
            MideTiaResult.UpdateSuccessResult -> withUpdateSuccess()
            is MideTiaResult.UpdateErrorResult -> withUpdateError(result)
        }
    }

    /**
     * Replaces both photo lists instead of appending to them. Continue-button state and update
     * events are left as they were.
     */
    private fun withLoadedState(result: MideTiaResult.InitDataResult): ReceiptAndCustomsStampViewState {
        return copy(
            mode = result.mode,
            storeName = result.storeName,
            totalAmount = result.totalAmount,
            isLostReceiptButtonVisible = result.isLostReceiptButtonVisible,
            receiptPhotos = result.receiptPhotos,
            customsStampPhotos = result.customsStampPhotos,
            shouldRetakeReceiptPhoto = result.isReceiptPhotoProofRejected,
            shouldRetakeCustomsStampPhoto = result.isCustomsStampPhotoProofRejected,
            updateInProgress = false
        )
    }

    private fun withCustomsStampAdded(result: MideTiaResult.NewCustomsStampPhotoResult): ReceiptAndCustomsStampViewState {
        // Adds to a copy so the current state's list is not changed, for example 2 stamps become 3
        // in the new state only.
        val updatedCustomsStampPhotos = customsStampPhotos.toMutableList().apply {
            add(result.photo)
        }
        // Adding a photo clears the retake request. Whether Continue is enabled comes from the
        // result and is not worked out here.
        return copy(
            isContinueButtonEnabled = result.isContinueButtonEnabled,
            customsStampPhotos = updatedCustomsStampPhotos,
            shouldRetakeCustomsStampPhoto = false
        )
    }

    private fun withReceiptPhotoAdded(result: MideTiaResult.NewReceiptPhotoResult): ReceiptAndCustomsStampViewState {
        // Same copy-then-append approach as for customs stamps, applied to receipt photos.
        val updatedReceiptPhotos = receiptPhotos.toMutableList().apply {
            add(result.photo)
        }
        return copy(
            isContinueButtonEnabled = result.isContinueButtonEnabled,
            receiptPhotos = updatedReceiptPhotos,
            shouldRetakeReceiptPhoto = false
        )
    }

    /**
     * Clears success so an error and a success event are never both set.
     */
    private fun withUpdateError(result: MideTiaResult.UpdateErrorResult): ReceiptAndCustomsStampViewState {
        return copy(
            updateInProgress = false,
            updateSuccess = null,
            updateError = ViewStateErrorEvent(result.t)
        )
    }

    /**
     * Clears both events so a new update starts with no leftover outcome.
     */
    private fun withUpdateInProgress(): ReceiptAndCustomsStampViewState {
        return copy(
            updateInProgress = true,
            updateSuccess = null,
            updateError = null
        )
    }

    private fun withUpdateSuccess(): ReceiptAndCustomsStampViewState {
        return copy(
            updateInProgress = false,
            updateSuccess = ViewStateUnitEvent(),
            updateError = null
        )
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each field's write must match the read in createFromParcel in order and type, or every later
     * field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag comes first so null can be told apart: null writes just 0, while a set mode
        // writes 1 followed by its enum name.
        if (mode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(mode.name)
        }
        // writeString accepts null, so these nullable strings need no flag.
        out.writeString(storeName)
        out.writeString(totalAmount)
        out.writeInt(if (isContinueButtonEnabled) 1 else 0)
        out.writeInt(if (isLostReceiptButtonVisible) 1 else 0)
        // Each list is written as its size and then its elements, so an empty list writes only 0.
        out.writeInt(receiptPhotos.size)
        receiptPhotos.forEach { photo -> out.writeParcelable(photo, flags) }
        out.writeInt(customsStampPhotos.size)
        customsStampPhotos.forEach { photo -> out.writeParcelable(photo, flags) }
        out.writeInt(if (shouldRetakeReceiptPhoto) 1 else 0)
        out.writeInt(if (shouldRetakeCustomsStampPhoto) 1 else 0)
        out.writeInt(if (updateInProgress) 1 else 0)
        // writeParcelable records null as well, so an absent event is restored as null.
        out.writeParcelable(updateSuccess, flags)
        out.writeParcelable(updateError, flags)
    }

    class Creator : Parcelable.Creator<ReceiptAndCustomsStampViewState> {

        override fun createFromParcel(source: Parcel): ReceiptAndCustomsStampViewState {
            // The mode is looked up by name, so renaming an enum constant makes valueOf throw when
            // restoring older data.
            val mode =
                if (source.readInt() == 0) {
                    null
                } else java.lang.Enum.valueOf(
                    ReceiptPhotosView.Mode::class.java,
                    source.readString()!!
                )

            val storeName = source.readString()
            val totalAmount = source.readString()
            val isContinueButtonEnabled = source.readInt() != 0
            val isLostReceiptButtonVisible = source.readInt() != 0
            val receiptPhotoSize = source.readInt()
            // The list is sized from the written count before the elements are read.
            val receiptPhotos = ArrayList<PhotoSource>(receiptPhotoSize)
            repeat(receiptPhotoSize) {
                // !! matches the non-null element type of the list. This class's class loader is
                // used to find the photo class.
                receiptPhotos.add(source.readParcelable(ReceiptAndCustomsStampViewState::class.java.classLoader)!!)
            }
            val customsStampPhotoSize = source.readInt()
            val customsStampPhotos = ArrayList<PhotoSource>(customsStampPhotoSize)
            repeat(customsStampPhotoSize) {
                customsStampPhotos.add(source.readParcelable(ReceiptAndCustomsStampViewState::class.java.classLoader)!!)
            }
            // These flags are read after both lists, in the same order they were written.
            val shouldRetakeReceiptPhoto = source.readInt() != 0
            val shouldRetakeCustomsStampPhoto = source.readInt() != 0
            val updateInProgress = source.readInt() != 0
            // Null is returned when a null event was written.
            val updateSuccess = source.readParcelable<ViewStateUnitEvent>(ReceiptAndCustomsStampViewState::class.java.classLoader)
            val updateError = source.readParcelable<ViewStateErrorEvent>(ReceiptAndCustomsStampViewState::class.java.classLoader)
            return ReceiptAndCustomsStampViewState(
                mode = mode,
                storeName = storeName,
                totalAmount = totalAmount,
                isContinueButtonEnabled = isContinueButtonEnabled,
                isLostReceiptButtonVisible = isLostReceiptButtonVisible,
                receiptPhotos = receiptPhotos,
                customsStampPhotos = customsStampPhotos,
                shouldRetakeReceiptPhoto = shouldRetakeReceiptPhoto,
                shouldRetakeCustomsStampPhoto = shouldRetakeCustomsStampPhoto,
                updateInProgress = updateInProgress,
                updateSuccess = updateSuccess,
                updateError = updateError
            )
        }

        /**
         * Parcelable requires newArray; it returns an array filled with nulls.
         */
        override fun newArray(size: Int): Array<ReceiptAndCustomsStampViewState?> = arrayOfNulls(size)
    }
}
