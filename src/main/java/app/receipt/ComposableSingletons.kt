package app.receipt

import androidx.compose.runtime.Composable
import app.ui.bottomsheet.SelectionBottomSheetScope

/**
 * Shared composable lambdas of the receipt view.
 */
object ComposableSingletons {
    /**
     * Camera overlay that shows the info animation.
     */
    val receiptLambda: @Composable SelectionBottomSheetScope.() -> Unit = {
        showInfoAnimation(this)
    }
}
