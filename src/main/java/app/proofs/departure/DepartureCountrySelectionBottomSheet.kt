/*
 * Shows a modal bottom sheet listing the given countries sorted by name, and reports the chosen
 * one. The function turns the countries into selection items, keeps them in remembered state and
 * hands them to SelectionBottomSheet. It unwraps the picked item back to its CountryWithAirports
 * before calling onCountrySelected.
 */
package app.proofs.departure

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.isPreviewMode
import app.proof.Country
import app.proof.CountryWithAirports
import selection.SelectionBottomSheet
import androidx.compose.foundation.layout.BoxScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepartureCountrySelectionBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    countries: List<CountryWithAirports>,
    onCountrySelected: (CountryWithAirports) -> Unit,
    onDismiss: () -> Unit,
) {
    // In preview mode the list is built synchronously;
    // otherwise it is built and stored on a background dispatcher
    var items by remember { mutableStateOf<List<CountrySelectionItem>>(emptyList()) }

    if (isPreviewMode()) {
        items = buildCountryItems(countries)
    } else {
        // Keyed on countries, so a new list cancels any build still running and starts a fresh
        // one. Until the first build finishes, items stays empty and the sheet has no rows.
        LaunchedEffect(countries) {
            // Mapping and sorting happen off the main thread; the state write afterwards triggers
            // recomposition with the built list.
            withContext(Dispatchers.Default) {
                items = buildCountryItems(countries)
            }
        }
    }

    // Selection and rendering are delegated to SelectionBottomSheet; this lambda only converts the
    // chosen item back to the caller's type.
    SelectionBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        items = items,
        onItemSelected = { item -> onCountrySelected(item.countryWithAirports) },
        itemView = { CountrySelectionItemView(item = it) },
    )
}

@Composable
internal fun BoxScope.CountrySelectionItemView(
    item: CountrySelectionItem,
) {
    // Only the country name is shown per row; airports are carried in the item but not displayed.
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        text = item.countryWithAirports.country.name,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * Sorting uses plain String ordering, so it is case-sensitive and keeps input order for equal
 * names. For example, Cyprus, Czech Rep., Poland and Denmark come out as Cyprus, Czech Rep.,
 * Denmark, Poland.
 */
private fun buildCountryItems(countries: List<CountryWithAirports>): List<CountrySelectionItem> {
    return countries
        .map(::CountrySelectionItem)
        .sortedBy { it.countryWithAirports.country.name }
}

private val defaultCountries =
    listOf(
        CountryWithAirports(Country("Cyprus", "cy"), emptyList()),
        CountryWithAirports(Country("Czech Rep.", "cz"), emptyList()),
        CountryWithAirports(Country("Poland", "pl"), emptyList()),
        CountryWithAirports(Country("Denmark", "dk"), emptyList()),
    )
