package app.proof.residence

import app.model2.PhotoSource

private fun ProofOfResidenceViewState.withPhotos(photos: List<PhotoSource>): ProofOfResidenceViewState =
    copy(photos = photos)

/**
 * These only toggle uploadInProgress. The photos and the other fields keep their values.
 */
private fun ProofOfResidenceViewState.pendingState(): ProofOfResidenceViewState =
    copy(uploadInProgress = true)

private fun ProofOfResidenceViewState.idleState(): ProofOfResidenceViewState =
    copy(uploadInProgress = false)
