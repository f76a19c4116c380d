/*
 * Turns screen events into ProofAction values handed to the base view model, which is given a
 * ProofActionProcessor and NorriVexViewState.empty() as its starting state.
 */
package app.norrivex

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import app.model2.PhotoSource
import app.viewstate.BaseViewModel
import proof.ProofAction
import proof.ProofActionProcessor
import proof.ProofResult

class NorriVexViewModel(
  savedStateHandle: SavedStateHandle
) : BaseViewModel<ProofAction, ProofResult, NorriVexViewState>(
  savedStateHandle, ProofActionProcessor(), NorriVexViewState.empty()
) {

  fun onStart() {
    dispatch(ProofAction.CancelAction)
  }

  fun submitProof(proofId: String, orderId: String) {
    // Initial data is requested only while no photos are loaded. Once alreadySubmittedPhotos is
    // set, later calls dispatch nothing.
    if (state.alreadySubmittedPhotos == null) {
      dispatch(ProofAction.InitDataAction(proofId, orderId))
    }
  }

  fun onDone() {
    dispatch(ProofAction.ResetAction)
  }

  fun uploadPhotos(
    photos: List<PhotoSource>,
    proofId: String,
    orderId: String,
    location: Location?
  ) {
    dispatch(ProofAction.UploadPhotosAction(proofId, orderId, photos, location))
  }
}
