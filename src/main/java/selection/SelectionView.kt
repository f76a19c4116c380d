/*
 * Renders a searchable selection list. The search box sends each edited query to a background
 * filter, and the filter's result replaces the items shown below it. Tapping an item reports it
 * and then runs the back callback. The bottom-sheet fraction sets the search box's horizontal
 * padding and decides whether a divider appears. The shown list resets to the full list whenever
 * the hash of items changes.
 */
package selection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.StringIds

private val sampleItems = listOf(
    PreviewItem("Albania"),
    PreviewItem("Andorra"),
    PreviewItem("Poland"),
    PreviewItem("United States"),
    PreviewItem("Uganda")
)

@Composable
fun <ItemType : SearchableItem> SelectionView(
    modifier: Modifier = Modifier,
    items: List<ItemType>,
    bottomSheetFraction: Float,
    onItemSelected: (ItemType) -> Unit,
    onBackClick: () -> Unit,
    itemView: @Composable BoxScope.(
        item: ItemType
    ) -> Unit
) {
    // Filtered items that reflect search query
    var searchItems by remember(items.hashCode()) { mutableStateOf(items) }
    // Filtering runs in this composition-bound scope, so a pending filter is cancelled when the
    // view leaves composition.
    val scope = rememberCoroutineScope()
    // Holds the running filter job. Each keystroke cancels it, so only the latest query's result
    // is written to searchItems.
    var filterJob by remember { mutableStateOf<Job?>(null) }

    Column(modifier) {
        SelectionSearchBox(
            modifier = Modifier.padding(horizontal = computePadding(bottomSheetFraction)),
            bottomSheetFraction = bottomSheetFraction,
            hint = stringResource(StringIds.SEARCH_HINT),
            onClearClick = onBackClick,
            onValueChange = { searchText ->
                filterJob?.cancel()
                filterJob = scope.launch {
                    // Filtering runs on Dispatchers.Default, away from the main thread, and always
                    // uses the full items list rather than the previous result.
                    val filtered = withContext(Dispatchers.Default) { items.filterByQuery(searchText) }
                    searchItems = filtered
                }
            }
        )

        // The divider appears only once the sheet is nearly fully expanded.
        if (bottomSheetFraction > 0.95) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }

        // Filtered list of items including data
        val searchResults = searchItems

        // Remembered so the same lambda survives recompositions until either callback changes.
        // Selection reports the item before closing.
        val onSelectItem: (ItemType) -> Unit = remember(onItemSelected, onBackClick) {
            { item ->
                onItemSelected(item)
                onBackClick()
            }
        }

        SelectionItemsView(searchResults, onSelectItem, itemView)
    }
}

private fun computePadding(bottomSheetFraction: Float): Dp = run {
    when {
        // Padding shrinks linearly from 16dp at 0.8 to 0dp at 1.0. For example, at 0.9 it is 16 −
        // 0.1 × 80 = 8dp.
        bottomSheetFraction >= 0.8 -> 16.dp - ((bottomSheetFraction - 0.8) * 80).dp
        else -> 16.dp
    }
}

/**
 * A blank query returns the list itself, so clearing the search shows every item.
 */
private fun <ItemType : SearchableItem> List<ItemType>.filterByQuery(query: String) =
    if (query.isBlank()) this else filter { it.matches(query) }
