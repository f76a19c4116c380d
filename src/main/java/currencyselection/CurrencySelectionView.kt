/*
 * Shows a searchable currency list: a search box filters the given currencies by code or name, and
 * the result feeds CurrenciesView below a divider. Focus moves to the search box shortly after the
 * view first appears. Each query change cancels the previous filter job and launches a new one, so
 * the shared matchedCurrencies state only ever receives the latest query's result.
 */
package currencyselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import selection.SelectionSearchBox
import io.brarorix.pie.common.domain.model.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import app.model2.CurrencyCode

@Composable
fun CurrencySelectionView(
    currencies: List<Currency>,
    probableCurrenciesCodes: List<CurrencyCode>,
    modifier: Modifier = Modifier,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit,
    onBackClick: () -> Unit
) {
    // Starts as the full list. Because remember has no key, a new currencies argument does not
    // replace this state until the next query change.
    val matchedCurrencies = remember { mutableStateOf(currencies) }
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val filterJob = remember { mutableStateOf<Job?>(null) }

    // Keyed on Unit, so this runs once each time the view enters composition. The short delay
    // gives the search box time to attach its focus requester before focus is requested.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
    }

    Column(modifier = modifier
        .fillMaxSize()
    ) {
        // Clearing the search box calls onBackClick rather than a local reset of the filtered
        // list.
        SelectionSearchBox(
            modifier = Modifier.focusRequester(focusRequester),
            bottomSheetFraction = 1f,
            hint = stringResource(R.string.search_placeholder),
            onClearClick = onBackClick,
            onValueChange = { query ->
                filterJob.value?.cancel()
                filterJob.value = coroutineScope.launch {
                    // Filtering runs on Dispatchers.Default, and the assignment below happens back
                    // in the composition's scope. A cancelled job never reaches that assignment,
                    // so a slower, stale filter cannot overwrite a newer result; for example,
                    // typing "U" then "US" leaves only the "US" matches.
                    val result = withContext(Dispatchers.Default) { currencies.filterCurrencies(query) }
                    matchedCurrencies.value = result
                }
            }
        )
        HorizontalDivider(color = colorResource(R.color.divider))

        CurrenciesView(
            modifier = Modifier.padding(horizontal = 16.dp),
            currencies = matchedCurrencies.value,
            probableCurrenciesCodes = probableCurrenciesCodes,
            selectedCode = selectedCode,
            onCurrencySelected = onCurrencySelected,
        )
    }
}

/** When the query is blank, defaults to showing all currencies. Otherwise, matches the currency
 * code or name.
 */
private fun List<Currency>.filterCurrencies(query: String): List<Currency> {
    // Whitespace-only queries also count as blank and return the same list unfiltered. Otherwise
    // the match is a case-insensitive substring test, so "dol" matches the Bahamian, Barbadian,
    // Australian, Belize and United States dollars.
    return if (query.isBlank()) this
    else this.filter { currency ->
        currency.code.contains(query, ignoreCase = true) ||
            currency.name.contains(query, ignoreCase = true)
    }
}

/**
 * A fixed list of 18 currencies, not in alphabetical order, each built with an empty set as its
 * third argument.
 */
private val CURRENCIES = listOf(
    Currency("Polish Złoty", "PLN", emptySet()),
    Currency("Afghan Afghani", "AFN", emptySet()),
    Currency("Vanuatu Vatu", "VUV", emptySet()),
    Currency("Venezuelan Bolívar Soberano", "VES", emptySet()),
    Currency("Algerian Dinar", "DZD", emptySet()),
    Currency("Angolan Kwanza", "AOA", emptySet()),
    Currency("Argentine Peso", "ARS", emptySet()),
    Currency("Armenian Dram", "AMD", emptySet()),
    Currency("Azerbaijani Manat", "AZN", emptySet()),
    Currency("Bahamian Dollar", "BSD", emptySet()),
    Currency("Bahraini Dinar", "BHD", emptySet()),
    Currency("Bangladeshi Taka", "BDT", emptySet()),
    Currency("Barbadian Dollar", "BBD", emptySet()),
    Currency("Belarusian Ruble", "BYN", emptySet()),
    Currency("Georgian Lari", "GEL", emptySet()),
    Currency("Australian Dollar", "AUD", emptySet()),
    Currency("Belize Dollar", "BZD", emptySet()),
    Currency("United States Dollar", "USD", emptySet())
)
