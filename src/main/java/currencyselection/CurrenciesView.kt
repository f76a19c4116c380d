/*
 * Shows a selectable list of currencies, grouped into an optional section of probable currencies
 * followed by one section per first letter of the name. CurrenciesView holds the section list in a
 * remembered MutableState. In preview it fills that state directly through buildGroups; otherwise
 * a keyed effect runs CurrencyGroupsLoader on the default dispatcher, which calls buildGroups and
 * writes the result through updateGroups. The LazyColumn reads the state through currentGroups, so
 * the list starts empty and recomposes once loading finishes. Each section is drawn as a rounded
 * card of clickable rows by showCurrenciesSection.
 */
package currencyselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import resources.PayoutMethodColors
import io.brarorix.pie.common.domain.model.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.CurrencyCode
import app.compose.util.isPreviewMode
import androidx.compose.material.icons.filled.Check

/**
 * Draws one card with a row per currency, in list order, showing code, name and an optional check
 * mark; an empty list gives an empty rounded column.
 */
@Composable
private fun CurrenciesSectionView(
    modifier: Modifier,
    currencies: List<Currency>,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit
) {
    val paddingSmall = 16.dp
    val rowHeight = 36.dp
    val cornerRadius = 10.dp
    Column(
        modifier
            .fillMaxWidth()
            .background(colorResource(PayoutMethodColors.sectionBackground), RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
    ) {
        currencies.forEachIndexed { i, it ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = rowHeight)
                    .clickable {
                        // Passes the tapped currency itself; the caller must update selectedCode
                        // for the check mark to move.
                        onCurrencySelected(it)
                    }
                    .padding(horizontal = paddingSmall, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The code column has a fixed width equal to the row height, 36 dp, so names line
                // up across rows whatever the code length.
                Text(
                    it.code,
                    modifier = Modifier.width(rowHeight),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    it.name,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Matching is by code, so a null selectedCode shows no check, and a currency
                // listed in both the probable and a letter section shows the check in both.
                if (it.code == selectedCode) {
                    Icon(
                        Icons.Default.Check, "",
                        Modifier,
                        tint = colorResource(PayoutMethodColors.selectedIcon)
                    )
                }
            }
            // No divider after the last row
            if (i != currencies.size - 1) {
                Divider(
                    Modifier.padding(start = paddingSmall, top = 0.dp),
                    color = colorResource(PayoutMethodColors.divider)
                )
            }
        }
    }
}

@Composable
fun CurrenciesView(
    modifier: Modifier,
    currencies: List<Currency>,
    probableCurrenciesCodes: List<CurrencyCode>,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit
) {
    // Remembered across recompositions and shared with the loader and the item content; it starts
    // empty, so nothing is listed until the first build completes.
    val groups = remember { mutableStateOf<List<CurrencySection>>(emptyList()) }
    // In preview the groups are built synchronously; otherwise off the main thread
    if (isPreviewMode()) {
        groups.value = buildGroups(
            currencies,
            probableCurrenciesCodes
        )
    } else {
        // The effect is keyed on currencies and probableCurrenciesCodes. A change to either
        // rebuilds the groups.
        LaunchedEffect(currencies, probableCurrenciesCodes) {
            withContext(Dispatchers.Default) {
                CurrencyGroupsLoader(
                    currencies,
                    probableCurrenciesCodes,
                    groups
                ).load()
            }
        }
    }
    LazyColumn(
        modifier.background(colorResource(PayoutMethodColors.background)),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Reading the state here means a new value written by the loader rebuilds the items.
        val total = currentGroups(groups)
        itemsIndexed(total) { idx, _ ->
            CurrencyItemContent(
                total,
                idx,
                selectedCode,
                onCurrencySelected,
                groups
            )
        }
    }
}

@Composable
internal fun showCurrenciesSection(
    modifier: Modifier,
    currencies: List<Currency>,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit
) {
    val inline = CurrenciesSectionView(
        modifier,
        currencies,
        selectedCode,
        onCurrencySelected
    )
    inline
}

/**
 * Builds the sections with probable currencies first, in the order of probableCurrenciesCodes,
 * followed by the letter sections.
 */
private fun groupCurrencies(
    currencies: List<Currency>,
    probableCurrenciesCodes: List<CurrencyCode>
): List<CurrencySection> {
    val groups = mutableListOf<CurrencySection>()
    // When two currencies share a code, the later one wins the map entry.
    val currenciesMap = currencies.associateBy { it.code }
    // Codes with no matching currency are dropped. For example, codes [EUR, XXX] against
    // currencies holding only EUR give a probable section with just EUR, and if none match, no
    // probable section is added.
    val probableCurrencies = probableCurrenciesCodes.mapNotNull { currenciesMap[it.code] }
    if (probableCurrencies.isNotEmpty()) {
        groups += CurrencySection.ProbableCurrenciesSection(probableCurrencies)
    }
    // One section per first letter of the currency name, ordered by letter
    groups += currencies.groupBy { it.name[0] }
        .toSortedMap()
        .map { CurrencySection.FirstLetterSection(it.toPair()) }
    // Letter groups keep input order within a letter and sort their keys by Char, so uppercase
    // precedes lowercase. For example, Euro, Dollar, Dirham give D: [Dollar, Dirham], E: [Euro].
    // Every name must be non-empty because name[0] is read.
    return groups.toList()
}

internal fun buildGroups(
    currencies: List<Currency>,
    probableCurrenciesCodes: List<CurrencyCode>
): List<CurrencySection> {
    val inline = groupCurrencies(
            currencies,
            probableCurrenciesCodes
        )
    return inline
}

/**
 * Callers inside composition subscribe to changes by reading the value through here.
 */
internal fun currentGroups(groups: MutableState<List<CurrencySection>>): List<CurrencySection> {
    val value = groups.value
    return value
}

/**
 * Replaces the whole list, which recomposes the LazyColumn that reads it.
 */
internal fun updateGroups(groups: MutableState<List<CurrencySection>>, value: List<CurrencySection>) {
    groups.value = value
}
