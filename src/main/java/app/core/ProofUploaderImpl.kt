/*
 * Uploads the photos and the optional location for a proof, then destructures the repository
 * response into orders and user. Both are passed to the orders-and-user storer in that order.
 */
package app.core

import app.model2.LatLng2
import app.model2.PhotoSource
import app.repository.ProofRepository

class ProofUploaderImpl(
    private val proofRepository: ProofRepository,
    private val storeOrdersAndUserUseCase: OrdersAndUserStorer,
) : ProofUploader {

    override operator fun invoke(proofId: String, photos: List<PhotoSource>, location: LatLng2?) {
        val (resObj, resUser) = proofRepository
            .uploadPhotos(proofId, photos, location)
        // Save the response data.
        storeOrdersAndUserUseCase(resObj, resUser)
    }
}
