/*
 * Keeps one composable row lambda in an object, so the airport sheet receives the same instance
 * each time; it delegates to showAirportItem.
 */
package app.proofs.departure

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object AirportSheetLambdas {
    private val item: @Composable
        (BoxScope, AirportSelectionItem) -> Unit =
        { scope, item -> showAirportItem(scope, item) }

    val lambda: @Composable (BoxScope, AirportSelectionItem) -> Unit
        get() = item
}
