/*
 * Builds the action-only navigation used by both passport fragments to leave the passport step.
 */
package io.brarorix.pie.esim.ui.passport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ActionIds

class ESimPassportFragmentFactory {
    companion object {
        fun createNavigation(): NavDirections = ActionOnlyNavDirections(ActionIds.passportNextAction)
    }
}
