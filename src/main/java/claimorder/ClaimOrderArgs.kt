package claimorder

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the claim order screen: the order id from the deep link.
 */
data class ClaimOrderArgs(
    val orderId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimOrderArgs {
            bundle.setClassLoader(ClaimOrderArgs::class.java.classLoader)
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            return ClaimOrderArgs(orderId)
        }
    }
}
