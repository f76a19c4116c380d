/*
 * A sealed set of four data-class actions, each carrying the inputs for one event: replacing a
 * step's receipt and customs-stamp photo lists, adding one receipt or customs-stamp photo with a
 * flag about the other kind, or loading initial data for an order and step.
 */
package app.midetia

import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotosView

sealed class Action : app.viewstate.Action {

    data class UpdateProofsAction(
        val step: Step,
        val receiptPhotos: List<app.model2.PhotoSource>,
        val customsStampPhotos: List<app.model2.PhotoSource>,
    ) : Action()

    data class NewReceiptPhotoAction(
        val photoFile: app.model2.PhotoSource.PhotoFile,
        val mode: ReceiptPhotosView.Mode?,
        val hasCustomsStampPhotos: Boolean,
    ) : Action()

    data class NewCustomsStampPhotoAction(
        val photoFile: app.model2.PhotoSource.PhotoFile,
        val hasReceiptPhotos: Boolean,
    ) : Action()

    data class GetInitDataAction(
        val orderId: String,
        val step: Step,
    ) : Action()
}
