/*
 * Builds the NavDirections for the proof step graph's global actions. Each builder pairs one
 * action id with a fresh Bundle of its arguments and wraps both in the private ProofAction. Step
 * screens are reached through Factory, which the companion also exposes as factory, and the stamp
 * camera is reached through createStamp. The keys are plain strings, so a renamed argument on the
 * receiving side must be renamed here too.
 */
package app.proof.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem

/**
 * Global actions of the proof steps graph (graph_proof_navigation). The bundle keys are the
 * argument names the step fragments' Args classes read.
 */
class ProofNavigationDirections private constructor() {

    /**
     * NavController reads actionId to choose the action and passes arguments on to the
     * destination.
     */
    private data class ProofAction(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    object Factory {
        fun userPassport(id: String, stepItem: StepItem): NavDirections =
            ProofAction(R.id.action_global_userPassport, Bundle().apply {
                // proofId and step are the two keys most step screens here read; step holds the
                // StepItem as a Parcelable.
                putString("proofId", id)
                putParcelable("step", stepItem)
            })

        fun userSelfie(id: String, stepItem: StepItem): NavDirections =
            ProofAction(R.id.action_global_userSelfie, Bundle().apply {
                putString("proofId", id)
                putParcelable("step", stepItem)
            })

        fun proofImage(
            id: String,
            stepItem: StepItem,
            orderId: String,
            submissionRequested: Boolean,
            evvaVoType: EvvaVoType?
        ): NavDirections = ProofAction(R.id.action_global_proofImage, Bundle().apply {
            putString("proofId", id)
            putParcelable("step", stepItem)
            putString("orderId", orderId)
            // The image screen receives submissionRequested under the key isGeoLocationRequired.
            putBoolean("isGeoLocationRequired", submissionRequested)
            // evvaVoType may be null, and in that case it is stored as null.
            putParcelable("flowType", evvaVoType)
        })

        fun userHomeAddress(stepItem: StepItem): NavDirections =
            ProofAction(R.id.action_global_userHomeAddress, Bundle().apply {
                // The home address screen takes no proof id, only the step.
                putParcelable("step", stepItem)
            })

        fun tripExpectedExit(id: String, stepItem: StepItem, orderId: String): NavDirections =
            ProofAction(R.id.action_global_tripExpectedExit, Bundle().apply {
                putString("proofId", id)
                putParcelable("step", stepItem)
                putString("orderId", orderId)
            })

        fun tripDocumentType(id: String, stepItem: StepItem, orderId: String): NavDirections =
            ProofAction(R.id.action_global_tripDocumentType, Bundle().apply {
                putString("proofId", id)
                putParcelable("step", stepItem)
                putString("orderId", orderId)
            })

        /** The receipt screen takes the order id as its reference number. */
        fun orderReceipt(orderId: String, group: StepGroup): NavDirections = receipt(orderId, group)

        fun orderReceipt(orderId: String, stepItem: StepItem): NavDirections = receipt(orderId, stepItem)

        /**
         * Both orderReceipt overloads end here: StepGroup and StepItem are passed as Step, so the
         * receipt screen reads either kind from the same step key.
         */
        private fun receipt(orderId: String, step: Step): NavDirections =
            ProofAction(R.id.action_global_orderReceipt, Bundle().apply {
                putString("referenceNumber", orderId)
                putParcelable("step", step)
            })
    }

    companion object {
        /**
         * Gives callers the Factory object as a property, e.g.
         * ProofNavigationDirections.factory.userPassport(id, step).
         */
        val factory = Factory

        /**
         * Both request keys and the title are passed through as given; info may be null.
         */
        fun createStamp(
            requestSuccessKey: String,
            requestErrorKey: String,
            title: String,
            withAnimation: Boolean,
            info: String?
        ): NavDirections = ProofAction(R.id.action_global_createStamp, Bundle().apply {
            putString("requestSuccessKey", requestSuccessKey)
            putString("requestErrorKey", requestErrorKey)
            putString("title", title)
            putBoolean("withAnimation", withAnimation)
            putString("info", info)
        })
    }
}
