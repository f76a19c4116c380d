package nz

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written to join RefundCompleteFragment, which reads these arguments by navArgs but whose class
 * stands nowhere in the first commit: the completed order's id, passed on as the load request.
 */
class RefundCompleteArgs(val orderId: String) : NavArgs {

    fun toRequest(): String = orderId

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): RefundCompleteArgs =
            RefundCompleteArgs(requireNotNull(bundle.getString("orderId")) { "Required argument \"orderId\" is missing" })
    }
}
