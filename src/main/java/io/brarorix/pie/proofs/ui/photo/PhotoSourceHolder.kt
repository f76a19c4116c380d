/*
 * Exposes one factory that builds navigation directions carrying only the photo source action id
 * and no arguments.
 */
package io.brarorix.pie.proofs.ui.photo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.proof.navigation.ActionIds

class PhotoSourceHolder {
    companion object PhotoSourceCompanion {
        fun createSource(): NavDirections = ActionOnlyNavDirections(ActionIds.photoSourceAction)
    }
}
