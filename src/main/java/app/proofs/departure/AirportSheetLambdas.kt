package app.proofs.departure

import androidx.compose.runtime.Composable
import g1.e_2

object AirportSheetLambdas {
    /**
     * Stored once, so the getter always returns the same lambda instance.
     */
    private val item: @Composable
        (e_2, AirportSelectionItem) -> Unit =
        { scope, item -> showAirportItem(scope, item) }

    val lambda: @Composable (e_2, AirportSelectionItem) -> Unit
        get() = item
}
