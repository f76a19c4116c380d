/*
 * Computes the currency sections from its constructor inputs and publishes them into the shared
 * state in one step; CurrenciesView runs load on the default dispatcher whenever those inputs
 * change.
 */
package currencyselection

import androidx.compose.runtime.MutableState
import io.brarorix.pie.common.domain.model.Currency
import app.model2.CurrencyCode

internal class CurrencyGroupsLoader(
    private val currencies: List<Currency>,
    private val probableCurrenciesCodes: List<CurrencyCode>,
    private val groups: MutableState<List<CurrencySection>>
) {

    fun load() {
        val loaded = buildGroups(
                    currencies,
                    probableCurrenciesCodes
                )
        val inline = updateGroups(groups,
            loaded
        )
        inline
    }
}
