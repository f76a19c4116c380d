/*
 * Carries the one action ClaimViewModel handles: claiming a code or id, optionally checking first
 * for a mall property.
 */
package claim

import app.viewstate.Action
import io.brarorix.pie.refund.model.OrderClaimMethod

sealed class ClaimIntent : Action {
    data class ClaimAction(val claimCodeOrId: String, val claimMethod: OrderClaimMethod
            , val checkIfClaimIsForMallProperty: Boolean) : ClaimIntent()
}
