/*
 * Lists the four inputs ProofActionProcessor accepts: loading a proof's data for an order,
 * uploading photos, cancelling and resetting.
 */
package proof

import android.location.Location
import app.model2.PhotoSource
import app.viewstate.Action

sealed class ProofAction : Action {

    data class InitDataAction(val proofId: String, val orderId: String) : ProofAction()

    data class UploadPhotosAction(
            val proofId: String,
            val orderId: String,
            val photos: List<PhotoSource>,
            val userLocation: Location?
    ): ProofAction()

    object CancelAction: ProofAction()

    object ResetAction : ProofAction()
}
