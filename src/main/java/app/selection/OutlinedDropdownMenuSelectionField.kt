/*
 * Renders a read-only outlined field that opens a menu of items and reports the one the user
 * picks. The menu's open flag lives here, but the selection belongs to the caller. Picking a row
 * closes the menu and calls onItemSelected. The field shows the new label only after the caller
 * passes that item back as selectedItem.
 */
package app.selection

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import resources.ColorIds
import app.selector.SelectorItem
import app.validation.Validator

/**
 * Three sample entries, each label string wrapped in a PreviewFormSelectorItem.
 */
private val sampleItems =
    listOf("Passport", "Visit JP QR code", "Student Visa").map {
        PreviewFormSelectorItem(it)
    }

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun <ItemType : SelectorItem> OutlinedDropdownMenuSelectionField(
    modifier: Modifier = Modifier,
    items: List<ItemType>,
    selectedItem: ItemType?,
    onItemSelected: (ItemType) -> Unit,
    label: String,
    enabled: Boolean,
    validators: List<Validator> = emptyList(),
) {
    // The flag is held with remember, so it survives recomposition but starts closed again
    // whenever the composable re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    // onExpandedChange ignores the value it is given and flips the flag itself, so with enabled
    // false a tap leaves the menu closed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = !expanded },
    ) {
        // Shows the selected item's label, or an empty string when nothing is selected; edits are
        // dropped because the text changes only through selection.
        OutlinedTextField(
            modifier = modifier.menuAnchor(),
            value = selectedItem?.label ?: "",
            onValueChange = {},
            label = label,
            enabled = enabled,
            readOnly = true,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                )
            },
            validators = validators,
        )

        // A dismiss request on an open menu flips the flag back to false, but only while the field
        // is enabled.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { if (enabled) expanded = !expanded },
            modifier = Modifier.background(colorResource(id = ColorIds.dropdownMenuBackground)),
        ) {
            // The rows come in list order, one per item, including duplicates; with an empty list
            // the menu opens with no rows.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item.label,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    },
                    onClick = {
                        expanded = false
                        onItemSelected(item)
                    },
                )
            }
        }
    }
}
