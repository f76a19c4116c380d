/*
 * Builds the NavDirections that leave the home screen for other destinations, all through the
 * companion Factory. Actions without data use ActionOnlyNavDirections with an id from HomeViewIds.
 * Actions that carry data use private classes that keep the values and copy them into a Bundle,
 * under fixed keys, each time arguments is read. Those classes compare and hash by their fields,
 * so two directions built from equal values are equal. The destination has to read the same key
 * names that are written here.
 */
package io.brarorix.pie.home.ui

import android.os.Bundle
import android.os.Parcelable
import resources.HomeViewIds
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment.ExistingRefundNavigationArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Callers use the companion Factory; the outer class itself holds no state.
 */
class HomeDirections {
    /**
     * Carries one order id, which is written under the key "orderId".
     */
    private class ClaimOrderAction(private val orderId: String) : NavDirections {
        override val actionId: Int get() = HomeViewIds.actionClaimOrder
        override val arguments: Bundle get() {
            // A new Bundle is built on every read of arguments, so changing a returned Bundle does
            // not affect later reads.
            val result = Bundle() 
            result.putString("orderId", this.orderId)
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null and objects of any other class are rejected here, so the cast below cannot
            // fail.
            if (other?.javaClass != javaClass) return false

            other as ClaimOrderAction

            if (orderId != other.orderId) return false

            return true
        }
        override fun hashCode(): Int {
            // Hashes only orderId, the same field equals compares, so equal actions give equal
            // hashes.
            var result = orderId.hashCode()
            return result
        }
        override fun toString(): String {
            // The label is ActionHomeToClaimOrder, not the class name, so logs show that name.
            return "ActionHomeToClaimOrder(orderId=$orderId)"
        }
    }

    private class OfferDetailsAction(private val offer: Offer) : NavDirections {
        override val actionId: Int get() = HomeViewIds.actionOfferDetails
        override val arguments: Bundle get() {
            val result = Bundle() 
            // The check is on the declared Offer class, not on the instance. Parcelable is tried
            // first, so a type that implements both interfaces is stored with putParcelable. A
            // type that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Offer::class.java)) {
                result.putParcelable("offer", this.offer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Offer::class.java)) {
                result.putSerializable("offer", this.offer as Serializable)
            } else {
                throw UnsupportedOperationException(Offer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as OfferDetailsAction

            // Equality is delegated to Offer.equals.
            if (offer != other.offer) return false

            return true
        }
        override fun hashCode(): Int {
            var result = offer.hashCode()
            return result
        }
        override fun toString(): String {
            return "ActionHomeToOfferDetails(offer=$offer)"
        }
    }

    /**
     * Carries two strings, written under the keys "title" and "subtitle".
     */
    private class RedeemOfferAction(private val title: String, private val subtitle: String) : NavDirections {
        override val actionId: Int get() = HomeViewIds.actionRedeemOffer
        override val arguments: Bundle get() {
            val result = Bundle() 
            result.putString("title", this.title)
            result.putString("subtitle", this.subtitle)
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RedeemOfferAction

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }
        override fun hashCode(): Int {
            var result = title.hashCode()
            // Field order matters. For example, title "a" (hash 97) and subtitle "b" (hash 98)
            // give 31*97+98 = 3105, and swapping them gives 31*98+97 = 3135. Large values wrap
            // around on Int overflow.
            result = 31 * result + subtitle.hashCode()
            return result
        }
        override fun toString(): String {
            return "ActionHomeToRedeemOffer(title=$title, subtitle=$subtitle)"
        }
    }

    private class RequestRefundAction(private val refundNavArgs: ExistingRefundNavigationArgs) : NavDirections {
        override val actionId: Int get() = HomeViewIds.actionRequestRefund
        override val arguments: Bundle get() {
            val result = Bundle() 
            // Same Parcelable-then-Serializable choice as for Offer, stored under the key
            // "refundNavArgs".
            if (Parcelable::class.java.isAssignableFrom(ExistingRefundNavigationArgs::class.java)) {
                result.putParcelable("refundNavArgs", this.refundNavArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExistingRefundNavigationArgs::class.java)) {
                result.putSerializable("refundNavArgs", this.refundNavArgs as Serializable)
            } else {
                throw UnsupportedOperationException(ExistingRefundNavigationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RequestRefundAction

            if (refundNavArgs != other.refundNavArgs) return false

            return true
        }
        override fun hashCode(): Int {
            var result = refundNavArgs.hashCode()
            return result
        }
        override fun toString(): String {
            return "ActionHomeToRequestRefund(refundNavArgs=$refundNavArgs)"
        }
    }

    /**
     * Carries the id of the passport proof to open.
     */
    private data class OpenPassportAction(private val passportId: String) : NavDirections {
        /**
         * As a data class, its equals, hashCode and toString come from passportId.
         */
        override val actionId: Int get() = HomeViewIds.actionOpenPassport
        override val arguments: Bundle get() {
            val result = Bundle()
            // The value is stored under "proofId", not "passportId", so the destination must read
            // "proofId".
            result.putString("proofId", this.passportId)
            return result
        }
    }

    /**
     * Each parameterless function returns directions that carry only an action id and an empty
     * argument Bundle.
     */
    companion object Factory {
        fun openRoot(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenRoot)

        fun claimOrder(orderId: String): NavDirections = ClaimOrderAction(orderId)

        fun openOffers(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenOffers)

        fun openRewards(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenRewards)

        fun openStores(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenStores)

        fun openWallet(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenWallet)

        /**
         * Offer's type is not checked here; an unsupported type fails only later, when arguments
         * is read.
         */
        fun offerDetails(offer: Offer): NavDirections = OfferDetailsAction(offer)

        fun openProfile(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenProfile)

        fun openSettings(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenSettings)

        fun openHelp(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenHelp)

        fun openNotifications(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenNotifications)

        fun openFaq(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenFaq)

        /**
         * Argument order matters: the first value goes under "title" and the second under
         * "subtitle".
         */
        fun redeemOffer(title: String, subtitle: String): NavDirections = RedeemOfferAction(title, subtitle)

        fun openSupport(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenSupport)

        fun openClaims(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenClaims)

        /**
         * Like offerDetails, an unsupported args type fails only when arguments is read.
         */
        fun requestRefund(refundNavArgs: ExistingRefundNavigationArgs): NavDirections = RequestRefundAction(refundNavArgs)

        fun openAddress(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenAddress)

        /**
         * The passportId ends up in the Bundle under the key "proofId".
         */
        fun openPassport(passportId: String): NavDirections = OpenPassportAction(passportId)

        fun openPayoutMethod(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenPayoutMethod)

        fun openAlreVex(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenAlreVex)

        fun openESim(): NavDirections = ActionOnlyNavDirections(HomeViewIds.actionOpenESim)
    }
}
