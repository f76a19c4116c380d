package selection

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.a
import androidx.compose.ui.unit.dp
import g1.e_2
import kotlinx.coroutines.launch
import util.getItemWidthFraction
import util.keyboardVisibilityAsState
import util.rubberBandOffset

/**
 * A searchable selection bottom sheet that reacts to the keyboard becoming visible.
 *
 * @param ItemType The type of items to display in the selection list, must implement SearchableItem
 * @param sheetState The state of the bottom sheet
 * @param onDismiss Callback when the sheet is dismissed
 * @param items The list of items that can be selected
 * @param onItemSelected Callback when an item is selected
 * @param itemView Composable function to render each item
 */
@Composable
fun <ItemType : SearchableItem> SelectionBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    items: List<ItemType>,
    onItemSelected: (ItemType) -> Unit,
    itemView: @Composable e_2.(ItemType) -> Unit,
) {
    // hideSelectionSheet runs from a list callback outside composition, so it needs this scope to
    // launch the hide.
    val scope = rememberCoroutineScope()
    // Monitor keyboard visibility
    val isKeyboardVisible by keyboardVisibilityAsState()

    // When keyboard state changes, update sheet state accordingly
    LaunchedEffect(key1 = isKeyboardVisible) {
        // When the keyboard is visible and the sheet is not fully expanded, move the sheet
        if (isKeyboardVisible && sheetState.currentValue != SheetValue.Expanded) {
            // Runs only when the keyboard becomes visible. Hiding the keyboard leaves the sheet
            // where it is.
            sheetState.d()
        }
    }

    // Saved across recreation. It stays 0 until the layout callback below first reports a
    // fraction.
    var bottomSheetFraction by rememberSaveable { mutableFloatStateOf(0f) }

    // Hides the sheet and reports the dismissal once it is no longer visible
    fun hideSelectionSheet() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also fires if the hide is cancelled. Checking visibility means
            // onDismiss is reported only when the sheet really ended hidden.
            if (!sheetState.isVisible) {
                onDismiss()
            }
        }
    }

    val cornerRadius = sheetCornerRadius(bottomSheetFraction).dp
    // System dismiss requests call onDismiss directly. Dismissals from the list go through
    // hideSelectionSheet so the sheet hides first.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.f(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor =
            lerp(
                MaterialTheme.colorScheme.M(),
                MaterialTheme.colorScheme.K(),
                scrimAlpha(bottomSheetFraction),
            ),
        dragHandle = { DragHandle(bottomSheetFraction) },
    ) {
        SelectionView(
            modifier =
                Modifier
                    .f()
                    .a {
                        // Writing this state recomposes the corner radius, container color, drag
                        // handle and itemWidth, which all derive from it.
                        bottomSheetFraction = it.getItemWidthFraction()
                    },
            items = items,
            itemWidth = bottomSheetFraction,
            onItemSelected = onItemSelected,
            onDismiss = ::hideSelectionSheet,
            itemView = itemView,
        )
    }
}

// Drag handle whose height and vertical padding follow the sheet fraction
@Composable
private fun DragHandle(bottomSheetFraction: Float) {
    // Shares the 0.95 seed with the corner radius so the handle and the corners change in step.
    // The color blend uses 0.8.
    val handleHeight =
        rubberBandOffset(
            value = bottomSheetFraction,
            updatedSeedValue = 0.95f,
            max = 4f,
            min = 0f,
        ).dp
    val verticalPadding =
        rubberBandOffset(
            value = bottomSheetFraction,
            updatedSeedValue = 0.95f,
            max = 12f,
            min = 8f,
        ).dp
    Surface(
        modifier = Modifier.padding(vertical = verticalPadding),
        shape = MaterialTheme.shapes.a(),
        color = MaterialTheme.colorScheme.x().copy(alpha = 0.4f),
    ) {
        androidx.compose.foundation.layout.a(Modifier.s(32.dp, handleHeight))
    }
}

// Blend factor between the two container colors, derived from the sheet fraction
private fun scrimAlpha(bottomSheetFraction: Float) =
    rubberBandOffset(
        value = bottomSheetFraction,
        updatedSeedValue = 0.8f,
        max = 0f,
        min = 1f,
    )

// Radius of the sheet's top corners, derived from the sheet fraction
private fun sheetCornerRadius(bottomSheetFraction: Float) =
    rubberBandOffset(
        value = bottomSheetFraction,
        updatedSeedValue = 0.95f,
        max = 28f,
        min = 0f,
    )
