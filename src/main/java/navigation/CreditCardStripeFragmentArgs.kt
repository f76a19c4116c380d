package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the rapid refund credit card screen. refundOrderId is absent when the card is only
 * being saved, outside a refund.
 */
data class CreditCardStripeFragmentArgs(
    val refundOrderId: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("refundOrderId", this.refundOrderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardStripeFragmentArgs {
            bundle.classLoader = CreditCardStripeFragmentArgs::class.java.classLoader
            // A missing key or a null value both mean no refund order.
            return CreditCardStripeFragmentArgs(bundle.getString("refundOrderId"))
        }
    }
}
