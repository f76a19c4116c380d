package selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.compose.util.getItemWidthFraction
import app.compose.util.keyboardVisibilityAsState
import app.compose.util.rubberBandOffset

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
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <ItemType : SearchableItem> SelectionBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    items: List<ItemType>,
    onItemSelected: (ItemType) -> Unit,
    itemView: @Composable BoxScope.(ItemType) -> Unit,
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
            sheetState.expand()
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
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor =
            lerp(
                MaterialTheme.colorScheme.surfaceContainerLow,
                MaterialTheme.colorScheme.surfaceContainerHigh,
                scrimAlpha(bottomSheetFraction),
            ),
        dragHandle = { DragHandle(bottomSheetFraction) },
    ) {
        SelectionView(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Writing this state recomposes the corner radius, container color, drag
                        // handle and itemWidth, which all derive from it.
                        bottomSheetFraction = it.getItemWidthFraction()
                    },
            items = items,
            bottomSheetFraction = bottomSheetFraction,
            onItemSelected = onItemSelected,
            onBackClick = ::hideSelectionSheet,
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
            friction = bottomSheetFraction,
            threshold = 0.95f,
            startValue = 4f,
            endValue = 0f,
        ).dp
    val verticalPadding =
        rubberBandOffset(
            friction = bottomSheetFraction,
            threshold = 0.95f,
            startValue = 12f,
            endValue = 8f,
        ).dp
    Surface(
        modifier = Modifier.padding(vertical = verticalPadding),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
    ) {
        Box(Modifier.size(32.dp, handleHeight))
    }
}

// Blend factor between the two container colors, derived from the sheet fraction
private fun scrimAlpha(bottomSheetFraction: Float) =
    rubberBandOffset(
        friction = bottomSheetFraction,
        threshold = 0.8f,
        startValue = 0f,
        endValue = 1f,
    )

// Radius of the sheet's top corners, derived from the sheet fraction
private fun sheetCornerRadius(bottomSheetFraction: Float) =
    rubberBandOffset(
        friction = bottomSheetFraction,
        threshold = 0.95f,
        startValue = 28f,
        endValue = 0f,
    )
