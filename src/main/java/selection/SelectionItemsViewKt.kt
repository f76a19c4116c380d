/*
 * Shows a list of searchable items grouped under character headers and reports which item the user
 * taps. The items are grouped and sorted into a flat list of header and row entries, which is held
 * in composition state. Outside preview that grouping runs in a coroutine on a background
 * dispatcher, and it runs again whenever the items list changes. In preview it runs inline during
 * composition. An empty entry list shows a centered message instead of the list.
 */
package selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resources.R
import app.compose.util.clickableWithRipple
import app.compose.util.isPreviewMode

@Composable
private fun NoSelectionItemsView() {
    Text(
        text = stringResource(
            R.string.no_selection_items
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center
    )
}

@Composable
fun <ItemType : SearchableItem> SelectionItemsView(
    items: List<ItemType>,
    onItemSelected: (ItemType) -> Unit,
    itemView: @Composable BoxScope.(ItemType) -> Unit
) {
    // The entries start empty, so outside preview the empty message is shown until the first
    // background grouping finishes.
    var selectedItems by remember {
        mutableStateOf(emptyList<ListEntry<ItemType>>())
    }

    // In preview mode the entries are grouped synchronously during composition
    if (isPreviewMode()) {
        selectedItems = groupByFirstLetter(items)
    } else {
        // Keyed on items, so a new list cancels the running grouping and starts another one.
        LaunchedEffect(items) {
            withContext(Dispatchers.Default) {
                selectedItems = groupByFirstLetter(items)
            }
        }
    }

    // This covers both an empty input list and the moment before the grouping has finished.
    if (selectedItems.isEmpty()) {
        NoSelectionItemsView()
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        val entries = selectedItems
        // Header entries render their character as a label. Row entries render through the
        // caller's itemView and are clickable.
        itemsIndexed(entries) { _, entry ->
            when (entry) {
                is ListEntry.HeaderEntry -> {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        text = "${entry.char}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                is ListEntry.RowEntry -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithRipple {
                                // The callback gets the original item that the row entry wraps.
                                onItemSelected(entry.item)
                            },
                        content = {
                            itemView(entry.item)
                        }
                    )
                }
            }
        }
    }
}

// Groups the items by their first character, sorted, with a header entry before each group that has a character
private fun <T> groupByFirstLetter(selectionItems: List<T>): List<ListEntry<T>> where T : SearchableItem {
    // The order of the groups comes from CharacterComparator, and items keep their input order
    // within each group.
    return selectionItems.groupBy {
        it.firstCharacter()
    }
        .toSortedMap(CharacterComparator)
        .flatMap { group ->
            val items = ArrayList<ListEntry<T>>()
            // A group with a null key gets no header, but its rows are still listed. For example,
            // keys A, A, B give Header A, Row, Row, Header B, Row.
            group.key?.let { items.add(ListEntry.HeaderEntry(it)) }
            items.addAll(group.value.map { ListEntry.RowEntry(it) })
            items
        }
}
