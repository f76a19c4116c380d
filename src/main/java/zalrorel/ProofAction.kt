/*
 * Groups the proof actions in one sealed hierarchy, so a when over ProofAction can cover every
 * case. Each action carries the proofId it targets, and some also carry an orderId and a
 * DocumentTypeOption.
 */
package zalrorel

import app.options.DocumentTypeOption
import app.viewstate.Action
import passport.wrapper.DocumentWrapper

sealed class ProofAction: Action {

    data class GetDataAction(
        val proofId: String,
    ): ProofAction()

    data class GetAllTypesAction(
        val proofId: String,
    ): ProofAction()

    data class SelectTypeAction(
        val documentType: DocumentTypeOption,
        val proofId: String,
        val refreshDocument: Boolean
    ): ProofAction()

    data class UpdateProofAction(
        val proofId: String,
        val orderId: String,
        val documentType: DocumentTypeOption,
        val documentWrapper: DocumentWrapper?,
    ): ProofAction()

    data class QrCodeAction(
        val orderId: String,
        val proofId: String,
        val qrCode: String,
        val documentType: DocumentTypeOption,
    ): ProofAction()
}
