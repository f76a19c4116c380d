/*
 * Builds the navigation action to the stamp screen by passing all five arguments unchanged, in the
 * same order, to the generated proof navigation directions.
 */
package io.brarorix.pie.proofs.ui.receipt_customs_stamp

import androidx.navigation.NavDirections
import app.proof.navigation.ProofNavigationDirections

class MelnoToFactory {
    companion object {
        fun createStamp(
            requestSuccessKey: String,
            requestErrorKey: String,
            title: String,
            withAnimation: Boolean,
            info: String?
        ): NavDirections {
            return ProofNavigationDirections.createStamp(requestSuccessKey, requestErrorKey, title, withAnimation, info)
        }
    }
}
