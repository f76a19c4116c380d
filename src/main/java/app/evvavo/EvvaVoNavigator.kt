/*
 * Turns a proof-flow step into a navigation action on the given controller. navigate splits on the
 * step's kind: a StepItem goes to navigateToStep, which picks a destination from its proof type,
 * while a StepGroup is routed only when its type is the customs-stamp receipt section. Most image
 * proof types share the proofImage destination, fed with the step's proof id, the order id,
 * whether the step is submittable and the caller's EvvaVoType. Where no destination fits, or the
 * controller is null, nothing happens.
 */
package app.evvavo

import android.location.Location
import app.proof.ProofType
import app.proof.navigation.ProofNavigationDirections
import app.ui2.navigateSafely
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem
import proof.section.CustomsStampSection

/**
 * The controller may be null; every navigation call in this class is then skipped silently.
 */
class EvvaVoNavigator(
    private val navController: androidx.navigation.NavController?
) {

    fun navigate(step: Step, orderId: String, type: EvvaVoType?, location: Location?) {
        // This when is a statement with no else branch, so a Step that is neither a StepItem nor a
        // StepGroup falls through without navigating.
        when (step) {
            is StepItem -> navigateToStep(step, orderId, type, location)
            is StepGroup -> {
                // Only the ORDER_RECEIPT_CUSTOMS_STAMP group type leads anywhere; any other group
                // type is ignored without error.
                when (step.type) {
                    CustomsStampSection.ORDER_RECEIPT_CUSTOMS_STAMP -> {
                        // The whole group is passed here, while the ORDER_RECEIPT_IMAGE branch
                        // below calls orderReceipt with a single step item.
                        val action = ProofNavigationDirections.factory.orderReceipt(
                            orderId = orderId,
                            group = step
                        )
                        navController?.navigateSafely(action)
                    }
                }
            }
        }
    }

    private fun navigateToStep(step: StepItem, orderId: String, type: EvvaVoType?, location: Location?) {
        // Used as an expression with no else branch, this when must cover every ProofType value,
        // so a new proof type won't compile until it gets a destination or null here.
        val action: androidx.navigation.NavDirections? = when(step.type) {
            // A null action means the type has no screen in this flow, and the call then ends
            // without navigating.
            ProofType.UNKNOWN -> null
            ProofType.USER_PASSPORT -> ProofNavigationDirections.factory.userPassport(
                id = step.proof.id,
                stepItem = step
            )
            ProofType.USER_SELFIE -> ProofNavigationDirections.factory.userSelfie(
                id = step.proof.id,
                stepItem = step
            )
            // All the image-proof branches (this one, visa stamp, the four exit types and product
            // image) build the same proofImage action, with submissionRequested taken from
            // step.isSubmittable.
            ProofType.USER_PROOF_OF_RESIDENCY -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.USER_HOME_ADDRESS -> ProofNavigationDirections.factory.userHomeAddress(
                stepItem = step
            )
            ProofType.USER_PAYABLE_EXTERNAL_ACCOUNT -> null
            ProofType.USER_EMAIL -> null
            ProofType.TRIP_EXPECTED_EXIT -> ProofNavigationDirections.factory.tripExpectedExit(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId
            )
            ProofType.TRIP_DOCUMENT_TYPE -> ProofNavigationDirections.factory.tripDocumentType(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId
            )
            ProofType.TRIP_VISA_STAMP_IMAGE -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.TRIP_EXIT_FLIGHT -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.TRIP_EXIT_BOAT -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.TRIP_EXIT_CAR -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.TRIP_EXIT_TRAIN -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.ORDER_PRODUCT_IMAGE -> ProofNavigationDirections.factory.proofImage(
                id = step.proof.id,
                stepItem = step,
                orderId = orderId,
                submissionRequested = step.isSubmittable,
                evvaVoType = type
            )
            ProofType.ORDER_RECEIPT_STICKER_IMAGE -> null
            ProofType.ORDER_RECEIPT_IMAGE -> ProofNavigationDirections.factory.orderReceipt(
                orderId = orderId,
                stepItem = step
            )
            ProofType.ORDER_CUSTOMS_STAMP_IMAGE -> null
        }
        action?.also {
            navController?.navigateSafely(action)
        }
    }
}
