/*
 * Shows a searchable bottom sheet of countries sorted by name and reports the picked country
 * together with the caller's selection tag. The row list is built in the background at run time,
 * but during preview composition it is built directly so rows appear at once. Matching and
 * first-letter lookup come from the item type, which the generic selection sheet uses for search.
 */
package country.selection

import androidx.compose.foundation.layout.BoxScope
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
import app.model2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selection.SearchableItem
import selection.SelectionBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountrySelectionBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    countries: List<Country>,
    selectionTag: String,
    onCountrySelected: (Country, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts empty, so outside preview the sheet shows no rows until the background build assigns
    // the sorted list.
    var items by remember { mutableStateOf<List<CountrySelectionItem>>(emptyList()) }

    if (isPreviewMode()) {
        items = countries.toItems()
    } else {
        // Keyed on the countries list: a new list cancels any running build and starts over, while
        // recomposing with the same list keeps the earlier result.
        LaunchedEffect(countries) {
            withContext(Dispatchers.Default) { items = countries.toItems() }
        }
    }

    // The selection callback is remembered on the callback and the tag, so the sheet gets the same
    // lambda until one of them changes.
    SelectionBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        items = items,
        onItemSelected = remember(onCountrySelected, selectionTag) {
            { item: CountrySelectionItem -> onCountrySelected(item.country, selectionTag) }
        },
        itemView = { CountrySelectionItemView(it) }
    )
}

private fun List<Country>.toItems(): List<CountrySelectionItem> {
    // The comparison is case-sensitive on names, e.g. "Cyprus" sorts before "Czech Rep." because
    // 'y' precedes 'z'.
    return map { CountrySelectionItem(it) }
        .sortedWith { lhs, rhs -> compareValues(lhs.country.name, rhs.country.name) }
}

@Composable
private fun BoxScope.CountrySelectionItemView(item: CountrySelectionItem) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp),
        text = item.country.name,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge
    )
}

private val COUNTRIES = listOf(
    Country(1, "United States", "us", "usa"),
    Country(2, "Cyprus", "cy", "cyp"),
    Country(3, "Czech Rep.", "cz", "cze"),
    Country(4, "Poland", "pl", "pln")
)

private data class CountrySelectionItem(val country: Country) : SearchableItem {

    // Case-insensitive substring test on name, two-letter and three-letter codes, e.g. "cz"
    // matches Czech Rep. through both its name and code; an empty query matches every country.
    override fun matches(query: String): Boolean {
        return country.name.contains(query, ignoreCase = true) ||
            country.isoCode.contains(query, ignoreCase = true) ||
            country.iso3Code.contains(query, ignoreCase = true)
    }

    // Returns null when the name is empty.
    override fun firstCharacter(): Char? = country.name.firstOrNull()
}
