/*
 * Builds the navigation step from the claim order error screen as a bare action on
 * claimOrderErrorAction, with no arguments.
 */
package io.brarorix.pie.refund.ui.claimorder_error

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.Ids

internal class ClaimOrderErrorRoutes {
    companion object {
        fun createRoute(): NavDirections {
            return ActionOnlyNavDirections(Ids.claimOrderErrorAction)
        }
    }
}
