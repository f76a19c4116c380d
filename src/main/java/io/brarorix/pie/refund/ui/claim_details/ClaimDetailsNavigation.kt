/*
 * Builds the navigation directions that leave the claim details screen, each pairing a fixed
 * action id with the arguments its destination needs. Callers reach them only through the
 * companion's factory functions, which return the NavDirections interface and keep the private
 * data classes hidden. Each data class assembles its argument Bundle inside a getter, so nothing
 * is packed until arguments is read. Non-string arguments are packed by testing at runtime whether
 * their class is Parcelable or Serializable.
 */
package io.brarorix.pie.refund.ui.claim_details

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import java.io.Serializable
import resources.R

/**
 * The class holds no instance state; every entry point lives in the companion object.
 */
class ClaimDetailsNavigation {

    /**
     * Being a data class, two instances with the same proofId are equal and share a hashCode.
     */
    private data class ActionClaimDetailsToZalmeRix(
        val proofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_confirm_identity

        override val arguments: Bundle
            get() {
                // A fresh Bundle is created on every read, so edits made to one returned Bundle
                // never show up in the next.
                val result = Bundle()
                // The key string is the only link to the receiving side, so renaming it here means
                // a reader still using the old name finds no value.
                result.putString("proofId", proofId)
                return result
            }
    }

    private data class ActionClaimDetailsToCustomsStamp(
        val proofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_customs_stamp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                return result
            }
    }

    /**
     * Departure is the one direction with three arguments: two strings and a Region.
     */
    private data class ActionClaimDetailsToDeparture(
        val orderId: String,

        val expectedExitProofId: String,

        val region: Region
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_departure

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", orderId)
                result.putString("expectedExitProofId", expectedExitProofId)
                // Parcelable is tested first, so a type implementing both interfaces goes in as
                // Parcelable; a Kotlin enum is Serializable and takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putParcelable("region", region as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putSerializable("region", region as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the direction is built, so an
                    // unsupported Region type surfaces at navigation time rather than at the
                    // factory call.
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionClaimDetailsToGardaLin(
        val proofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_entrance_stamp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                return result
            }
    }

    private data class ActionClaimDetailsToProofOfResidence(
        val proofId: String,

        val region: Region
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_proof_of_residence

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                // Same Region packing as the departure direction, under the same "region" key.
                if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putParcelable("region", region as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putSerializable("region", region as Serializable)
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The only direction carrying a platform type; proofId and orderId are both Strings, so their
     * order matters.
     */
    private data class ActionClaimDetailsToPurchasedItems(
        val proofId: String,

        val orderId: String,

        val location: Location
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_purchased_items

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                result.putString("orderId", orderId)
                // android.location.Location implements Parcelable, so this first branch is the one
                // taken.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", location as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", location as Serializable)
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionClaimDetailsToAlreVexConsent(
        val refundOrderId: String,

        val alreVexNotYetRequested: Boolean
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_rapid_refund_consent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("refundOrderId", refundOrderId)
                // A Boolean goes straight into the Bundle with putBoolean, so no runtime type
                // check is needed.
                result.putBoolean("alreVexNotYetRequested", alreVexNotYetRequested)
                return result
            }
    }

    private data class ActionClaimDetailsToReceipt(
        val proofId: String,

        val region: Region
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_receipt

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putParcelable("region", region as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putSerializable("region", region as Serializable)
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionClaimDetailsToReceiptSticker(
        val proofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_receipt_sticker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                return result
            }
    }

    private data class ActionClaimDetailsToRefundStatus(
        val orderId: String,

        val status: RefundStatusFragment.Status
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_refund_status

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", orderId)
                // The status is packed under "status" with the same Parcelable-then-Serializable
                // test used for Region.
                if (Parcelable::class.java.isAssignableFrom(RefundStatusFragment.Status::class.java)) {
                    result.putParcelable("status", status as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RefundStatusFragment.Status::class.java)) {
                    result.putSerializable("status", status as Serializable)
                } else {
                    throw UnsupportedOperationException(RefundStatusFragment.Status::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionClaimDetailsToTravelId(
        val orderId: String,

        val documentTypeProofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_travel_id

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", orderId)
                result.putString("documentTypeProofId", documentTypeProofId)
                return result
            }
    }

    private data class ActionClaimDetailsToPassport(
        val proofId: String
    ) : NavDirections {

        override val actionId = R.id.action_claim_details_to_passport

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proofId", proofId)
                return result
            }
    }

    /**
     * Each factory forwards its parameters by name into the matching private class and widens the
     * result to NavDirections.
     */
    companion object {

        fun toZalmeRix(proofId: String): NavDirections = ActionClaimDetailsToZalmeRix(
            proofId = proofId)

        fun toCustomsStamp(proofId: String): NavDirections = ActionClaimDetailsToCustomsStamp(
            proofId = proofId)

        /**
         * The three parameters map one-to-one onto the Bundle keys orderId, expectedExitProofId
         * and region.
         */
        fun toDeparture(
            orderId: String,
            expectedExitProofId: String,
            region: Region
        ): NavDirections = ActionClaimDetailsToDeparture(
            orderId = orderId,
            expectedExitProofId = expectedExitProofId,
            region = region)

        fun toGardaLin(proofId: String): NavDirections = ActionClaimDetailsToGardaLin(
            proofId = proofId)

        // Destinations reached without arguments
        fun toSimpleDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.action_claim_details_to_simple_destination)

        /**
         * ActionOnlyNavDirections gives an empty arguments Bundle, so the destination receives
         * only the action id.
         */
        fun toOtherSimpleDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.action_claim_details_to_other_simple_destination)

        fun toProofOfResidence(proofId: String, region: Region): NavDirections =
            ActionClaimDetailsToProofOfResidence(proofId = proofId, region = region)

        /**
         * proofId and orderId are both String, so swapping them at a call site still compiles;
         * passing them by name avoids a silent mix-up.
         */
        fun toPurchasedItems(
            proofId: String,
            orderId: String,
            location: Location
        ): NavDirections = ActionClaimDetailsToPurchasedItems(
            proofId = proofId,
            orderId = orderId,
            location = location)

        /**
         * The Boolean flag is passed through unchanged and read back under the key
         * "alreVexNotYetRequested".
         */
        fun toAlreVexConsent(
            refundOrderId: String,
            alreVexNotYetRequested: Boolean
        ): NavDirections = ActionClaimDetailsToAlreVexConsent(
            refundOrderId = refundOrderId,
            alreVexNotYetRequested = alreVexNotYetRequested)

        /**
         * Unlike toReceiptSticker, this receipt direction also carries a Region.
         */
        fun toReceipt(proofId: String, region: Region): NavDirections = ActionClaimDetailsToReceipt(
            proofId = proofId, region = region)

        fun toReceiptSticker(proofId: String): NavDirections = ActionClaimDetailsToReceiptSticker(
            proofId = proofId)

        /**
         * The status type is nested in RefundStatusFragment, tying this direction to that
         * fragment's class.
         */
        fun toRefundStatus(
            orderId: String,
            status: RefundStatusFragment.Status
        ): NavDirections = ActionClaimDetailsToRefundStatus(
            orderId = orderId,
            status = status)

        /**
         * Both parameters are String, so argument order is not checked by the compiler; named
         * arguments keep orderId and documentTypeProofId apart.
         */
        fun toTravelId(orderId: String, documentTypeProofId: String): NavDirections =
            ActionClaimDetailsToTravelId(orderId = orderId, documentTypeProofId = documentTypeProofId)

        /**
         * Like the other single-proof directions, this passes only the proofId under the "proofId"
         * key.
         */
        fun toPassport(proofId: String): NavDirections = ActionClaimDetailsToPassport(
            proofId = proofId)
    }
}
