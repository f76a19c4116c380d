/*
 * Results that the receipt and customs stamp store emits to its view state. One carries the
 * initial screen data. Two echo a newly taken photo together with the continue-button flag. Three
 * report an upload as in progress, succeeded or failed.
 */
package app.midetia

import app.model2.PhotoSource
import app.viewstate.ResultMarker
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotosView.Mode as ViewMode

sealed class MideTiaResult : ResultMarker {

    /**
     * Built once per GetInitDataAction. totalAmount is null for orders in region JP. In
     * receipt-only mode, the customs stamp list is empty and its rejection flag is false.
     */
    data class InitDataResult(
        val mode: ViewMode,
        val storeName: String,
        val totalAmount: String?,
        val isLostReceiptButtonVisible: Boolean,
        val receiptPhotos: List<PhotoSource>,
        val customsStampPhotos: List<PhotoSource>,
        val isReceiptPhotoProofRejected: Boolean,
        val isCustomsStampPhotoProofRejected: Boolean
    ) : MideTiaResult()

    data class NewReceiptPhotoResult(
        val photo: PhotoSource,
        val isContinueButtonEnabled: Boolean
    ) : MideTiaResult()

    data class NewCustomsStampPhotoResult(
        val photo: PhotoSource,
        val isContinueButtonEnabled: Boolean
    ) : MideTiaResult()

    data object UpdateInProgressResult : MideTiaResult()

    data object UpdateSuccessResult : MideTiaResult()

    /**
     * Both store processors that are built with an errorResult lambda wrap what they receive into
     * this result.
     */
    data class UpdateErrorResult(
        val t: Throwable
    ) : MideTiaResult()
}
