/*
 * Keeps one composable lambda that calls CountrySelectionItemView on the given BoxScope; the
 * getter returns that stored instance.
 */
package app.proofs.departure

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object CountrySheetLambdas {
    private val item: @Composable
        (BoxScope, CountrySelectionItem) -> Unit =
        { scope, item -> scope.CountrySelectionItemView(item) }

    val lambda: @Composable (BoxScope, CountrySelectionItem) -> Unit
        get() = item
}
