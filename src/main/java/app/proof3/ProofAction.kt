/*
 * Defines the two inputs ProofViewModel handles: loading a passport and images for a proof id, and
 * saving a passport with photos.
 */
package app.proof3

import app.model2.PhotoSource
import app.viewstate.Action
import io.brarorix.pie.common.domain.model.user.Passport

sealed class ProofAction : Action {
    data class GetDataAction(val proofId : String, val passport : Passport?) : ProofAction()

    data class SaveDataAction(val proofId : String, val passport : Passport, val photos : List<PhotoSource>) : ProofAction()
}
