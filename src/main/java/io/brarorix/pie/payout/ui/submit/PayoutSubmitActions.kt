/*
 * Builds the navigation directions that leave the payout submit screen. One leads to an error
 * destination with a message. The other leads to a success destination with the formatted balance,
 * the method name and the payout method. Both direction types are private, so callers reach them
 * only through the companion factories, which hand them back as plain NavDirections.
 */
package io.brarorix.pie.payout.ui.submit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.payout.R
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and serves only as a holder for
 * the companion factories.
 */
class PayoutSubmitActions private constructor() {

    private data class ActionPayoutSubmitToPayoutError(
        val errorMessage: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_payoutSubmit_to_payoutError

        /**
         * A fresh Bundle is built on every read, so each navigation gets its own copy of the
         * values under fixed string keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorMessage", this.errorMessage)
                return result
            }
    }

    private data class ActionPayoutSubmitToPayoutSuccess(
        val formattedBalance: String,
        val payoutMethodName: String,
        val payoutMethod: PayoutMethod
    ) : NavDirections {
        override val actionId: Int = R.id.action_payoutSubmit_to_payoutSuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("formattedBalance", this.formattedBalance)
                result.putString("payoutMethodName", this.payoutMethodName)
                // The type check runs when arguments is read, not when the direction is created. A
                // Parcelable PayoutMethod is stored as parcelable, otherwise a Serializable one as
                // serializable. If it is neither, reading arguments throws
                // UnsupportedOperationException, so the failure only shows at navigation time.
                if (Parcelable::class.java.isAssignableFrom(PayoutMethod::class.java)) {
                    result.putParcelable("payoutMethod", this.payoutMethod as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PayoutMethod::class.java)) {
                        throw UnsupportedOperationException(
                            PayoutMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("payoutMethod", this.payoutMethod as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the interface type so the private data class never leaks to callers.
         */
        fun createError(
            errorMessage: String
        ): NavDirections = ActionPayoutSubmitToPayoutError(errorMessage)

        fun createSuccess(
            formattedBalance: String,
            payoutMethodName: String,
            payoutMethod: PayoutMethod
        ): NavDirections = ActionPayoutSubmitToPayoutSuccess(formattedBalance, payoutMethodName, payoutMethod)
    }
}
