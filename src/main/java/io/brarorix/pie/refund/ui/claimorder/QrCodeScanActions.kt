/*
 * Supplies the navigation actions that leave the QR code scan screen, with the same destinations,
 * keys and packing rules as the claim-order actions; only the action ids differ. toClaimOrderError
 * leads to the error screen with a ClaimOrderResult.ClaimOrderError, and toRequestRefund leads to
 * the refund request flow with existing-refund arguments and a linear-flow flag. Both factories
 * hide their private data classes behind NavDirections, and each class builds a new Bundle every
 * time arguments is read.
 */
package io.brarorix.pie.refund.ui.claimorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import java.io.Serializable

class QrCodeScanActions {

    companion object {
        fun toClaimOrderError(claimOrderError: ClaimOrderResult.ClaimOrderError): NavDirections =
            ActionQrCodeScanToClaimOrderError(
                claimOrderError
            )

        fun toRequestRefund(
            refundNavArgs: RequestRefundParentFragment.ExistingRefundNavigationArgs,
            shouldStartLinearFlow: Boolean
        ): NavDirections = ActionQrCodeScanToRequestRefund(
            refundNavArgs = refundNavArgs,
            shouldStartLinearFlow = shouldStartLinearFlow
        )
    }

    private data class ActionQrCodeScanToClaimOrderError(
        val claimOrderError: ClaimOrderResult.ClaimOrderError
    ) : NavDirections {
        /**
         * Uses the qrCodeScan action id, so the move is resolved as an action from the scan
         * destination rather than from claim order.
         */
        override val actionId: Int =
            R.id.action_qrCodeScan_to_claimOrderError

        /**
         * Parcelable is checked first, so a type implementing both interfaces is stored with
         * putParcelable. Because the check reads the declared class, the chosen branch never
         * varies between calls.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java)
                ) {
                    result.putParcelable("claimOrderError", claimOrderError as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java)) {
                    result.putSerializable("claimOrderError", claimOrderError as Serializable)
                } else {
                    throw UnsupportedOperationException(ClaimOrderResult.ClaimOrderError::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionQrCodeScanToRequestRefund(
        val refundNavArgs: RequestRefundParentFragment.ExistingRefundNavigationArgs,
        val shouldStartLinearFlow: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_qrCodeScan_to_requestRefund

        /**
         * The flag is stored only after the refund arguments are packed, so a read of arguments
         * either yields both keys or throws before returning anything.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java)
                ) {
                    result.putParcelable("refundNavArgs", refundNavArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java)) {
                    result.putSerializable("refundNavArgs", refundNavArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("shouldStartLinearFlow", shouldStartLinearFlow)
                return result
            }
    }
}
