/*
 * Small copy helpers for the view state: one replaces the photo list, and the others set or clear
 * the upload-in-progress flag.
 */
package app.proof.residence

import app.model2.PhotoSource

internal fun ProofOfResidenceViewState.withPhotos(photos: List<PhotoSource>): ProofOfResidenceViewState =
    copy(photos = photos)

internal fun ProofOfResidenceViewState.pendingState(): ProofOfResidenceViewState =
    copy(uploadInProgress = true)

internal fun ProofOfResidenceViewState.idleState(): ProofOfResidenceViewState =
    copy(uploadInProgress = false)
