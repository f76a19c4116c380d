/*
 * One-off events for the residence screen: upload finished, or an error whose throwable may be
 * null.
 */
package io.brarorix.pie.proofs.ui.proof_of_residence

import app.mvi.UiEvent

sealed class ProofOfResidenceResult : UiEvent {

    data object PhotoUploaded : ProofOfResidenceResult()
    data class GenericError(val throwable: Throwable?) : ProofOfResidenceResult()
}
