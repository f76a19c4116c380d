/*
 * Stores the passport, finds the passport proof id on the user, then uploads the photos to that
 * proof and deletes its draft data.
 */
package app.core

import app.account.getPassportProofId
import app.model2.PhotoSource
import app.repository.SessionRepository
import io.brarorix.pie.common.domain.model.user.Passport

class SubmitPassportAction(
    private val userRepository: SessionRepository,
    private val uploadProofPhotosAndRefreshOwnerUseCase: ProofUploader,
    private val deleteDraftProofDataUseCase: ProofDeleter
) : SubmitPassportUseCase {
    override fun invoke(passport: Passport, photos: List<PhotoSource>) {
        userRepository.setPassport(passport)
        // The current session is preferred; session state is read only when it is null.
        val user = userRepository.getCurrentSession() ?: userRepository.getSessionState()
        // Without a passport proof id, only setPassport has taken effect: there is no upload and
        // no deletion.
        val proofId = user.getPassportProofId() ?: return
        uploadProofPhotosAndRefreshOwnerUseCase(proofId, photos)
        // Deletion comes after the upload, so an upload that throws leaves the draft in place.
        deleteDraftProofDataUseCase.deleteProof(proofId)
    }
}
