/*
 * Turns screen events into ProofAction values and dispatches them to a ProofFeature processor
 * through BaseViewModel, starting from DocumentTypeViewState.empty(). None of these methods
 * changes state directly. Each one only builds an action, and the resulting DocumentResult values
 * are reduced into state elsewhere. The two Boolean properties read the current selection's
 * origin.
 */
package documents

import androidx.lifecycle.SavedStateHandle
import app.options.DocumentTypeOption
import app.viewstate.BaseViewModel
import zalrorel.DocumentResult
import zalrorel.ProofAction
import zalrorel.ProofFeature
import passport.wrapper.DocumentWrapper

class DocumentTypeViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ProofAction, DocumentResult, DocumentTypeViewState>(
    savedStateHandle = savedStateHandle,
    actionProcessor = ProofFeature(),
    initialState = DocumentTypeViewState.empty()
) {

    /**
     * Both this and isPassport are false while no type is selected, because the safe call yields
     * null.
     */
    val isNonPassport: Boolean
        get() = state.selectedType?.getOrigin() == DocumentTypeOption.Origin.NON_PASSPORT

    val isPassport: Boolean
        get() = state.selectedType?.getOrigin() == DocumentTypeOption.Origin.PASSPORT

    /**
     * Asks for the full list of document types for the proof, which later reaches
     * documentTypeOptions in the state.
     */
    fun loadProof(proofId: String) {
        dispatch(ProofAction.GetAllTypesAction(proofId))
    }

    fun submitQrCode(orderId: String, proofId: String, qrCode: String, documentType: DocumentTypeOption) {
        dispatch(
            ProofAction.QrCodeAction(
                orderId = orderId,
                proofId = proofId,
                qrCode = qrCode,
                documentType = documentType
            )
        )
    }

    fun cancelProof(proofId: String) {
        dispatch(ProofAction.GetDataAction(proofId))
    }

    fun onDocumentLoaded(proofId: String, orderId: String, documentType: DocumentTypeOption, documentWrapper: DocumentWrapper?) {
        dispatch(
            ProofAction.UpdateProofAction(
                proofId = proofId,
                orderId = orderId,
                documentType = documentType,
                documentWrapper = documentWrapper
            )
        )
    }

    fun onDocumentTypeChanged(documentType: DocumentTypeOption, proofId: String) {
        // refresh is true only when the new option's origin differs from the current one.
        // Switching between two options with the same origin gives false. With nothing selected
        // yet the right side is null, so any option whose origin is non-null gives true.
        val refresh = documentType.getOrigin() != state.selectedType?.getOrigin()
        dispatch(
            ProofAction.SelectTypeAction(
                documentType = documentType,
                proofId = proofId,
                refreshDocument = refresh
            )
        )
    }
}
