package app.receipt

import androidx.compose.runtime.Composer
import g1.e_2

/**
 * Shared composable lambdas of the receipt view.
 */
object ComposableSingletons {
    /**
     * Camera overlay that shows the info animation.
     */
    val receiptLambda: (e_2, Composer, Int) -> Unit = k2.c_2.c(90585878, false, { scope: e_2, composer: Composer, changed: Int ->
        var dirty = changed
        // A zero scope slot (mask 0xe) is filled: 4 when composer.T(scope) is true, 2 otherwise.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.T(scope)) 4 else 2
        }
        // Skip when the scope did not change.
        if ((dirty and 0x5b) == 18 && composer.j()) {
            composer.K()
        } else {
            if (androidx.compose.runtime.c_2.I()) {
                androidx.compose.runtime.c_2.U(
                    90585878,
                    dirty,
                    -1,
                    "io.brarorix.pie.proofs.ui.receipt.ComposableSingletons\$ReceiptViewKt.lambda-1.<anonymous> (ReceiptView.kt:62)"
                )
            }
            // Only the scope slot is forwarded; every other flag bit is cleared.
            showInfoAnimation(scope, composer, dirty and 0xe)
            if (androidx.compose.runtime.c_2.I()) {
                androidx.compose.runtime.c_2.T()
            }
        }
    }) as (e_2, Composer, Int) -> Unit
}
