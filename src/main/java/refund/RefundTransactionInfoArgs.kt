package refund

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the wallet transaction's info sheet: the title and text of the entry's popup.
 */
data class RefundTransactionInfoArgs(
    val title: String,
    val content: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundTransactionInfoArgs {
            bundle.classLoader = RefundTransactionInfoArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" }
            val content = requireNotNull(bundle.getString("content")) { "Required argument \"content\" is missing" }
            return RefundTransactionInfoArgs(title, content)
        }
    }
}
