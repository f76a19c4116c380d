/*
 * Turns screen calls into store actions: each public method reads the photo lists or mode from the
 * current state and puts them into one action. It then dispatches that action, and results come
 * back through the view state's withResult.
 */
package melnoto

import androidx.lifecycle.SavedStateHandle
import app.model2.PhotoSource
import app.midetia.Action
import app.midetia.MideTiaResult
import app.midetia.MideTiaStore
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.step.Step

/**
 * Screen state comes from MideTiaStore, and every dispatched action is built from a snapshot
 * of the current view state.
 */
class MelnoToViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<Action, MideTiaResult, ReceiptAndCustomsStampViewState>(
        savedStateHandle = savedStateHandle,
        actionProcessor = MideTiaStore(),
        initialState = ReceiptAndCustomsStampViewState.empty()
    ) {
    /**
     * Sends both photo lists as they stand when called, so a photo result that has not yet been
     * reduced is left out.
     */
    fun submitStep(step: Step) {
        dispatch(
            Action.UpdateProofsAction(
                step = step,
                receiptPhotos = state.receiptPhotos,
                customsStampPhotos = state.customsStampPhotos
            )
        )
    }

    /**
     * Only whether receipt photos exist is passed, not the list itself.
     */
    fun retakeCustomsStampPhoto(photoFile: PhotoSource.PhotoFile) {
        dispatch(
            Action.NewCustomsStampPhotoAction(
                photoFile = photoFile,
                hasReceiptPhotos = state.receiptPhotos.isNotEmpty()
            )
        )
    }

    /**
     * Passes the current mode, which stays null until init data has loaded, along with whether any
     * customs stamp photos exist.
     */
    fun retakeReceiptPhoto(photoFile: PhotoSource.PhotoFile) {
        dispatch(
            Action.NewReceiptPhotoAction(
                photoFile = photoFile,
                mode = state.mode,
                hasCustomsStampPhotos = state.customsStampPhotos.isNotEmpty()
            )
        )
    }

    /**
     * Sends only the order id and step; any photos already taken are not part of this action.
     */
    fun requestLostReceipt(orderId: String, step: Step) {
        dispatch(
            Action.GetInitDataAction(
                orderId = orderId,
                step = step
            )
        )
    }
}
