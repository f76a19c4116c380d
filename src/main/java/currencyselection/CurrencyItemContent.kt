/*
 * Renders one LazyColumn item for the currency section at a given index. A letter section gets a
 * bold letter header above its card, while a probable section gets its card alone with wider top
 * padding. Both cards come from showCurrenciesSection, and the item at the last index of the
 * shared groups state gets extra bottom space.
 */
package currencyselection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.brarorix.pie.common.domain.model.Currency

@Composable
internal fun LazyItemScope.CurrencyItemContent(
    items: List<CurrencySection>,
    idx: Int,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit,
    groups: MutableState<List<CurrencySection>>
) {
    // idx comes from itemsIndexed over items, so it is within range.
    when (val section = items[idx]) {
        is CurrencySection.FirstLetterSection -> {
            Text(
                section.firstLetterToCurrencies.first.toString(),
                Modifier.padding(start = 16.dp, top = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
            )
            showCurrenciesSection(
                Modifier.padding(top = 6.dp),
                section.firstLetterToCurrencies.second,
                selectedCode,
                onCurrencySelected
            )
        }
        is CurrencySection.ProbableCurrenciesSection -> {
            showCurrenciesSection(
                Modifier.padding(top = 16.dp),
                section.probableCurrencies,
                selectedCode,
                onCurrencySelected
            )
        }
    }
    // Extra space below the last item
    if (idx == currentGroups(groups).size - 1) {
        // With three sections, only index 2 gets the 16 dp spacer; the size comes from the shared
        // state, which holds the same list that itemsIndexed walks.
        Spacer(Modifier.height(16.dp))
    }
}
