/*
 * Shows a bold centered title above body text in a modal bottom sheet. The caller owns visibility:
 * the sheet only reports dismissal through onDismiss, and the caller must stop composing it for it
 * to go away.
 */
package esim.regions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * This is an opt-in marker for the experimental Material 3 API, so every caller must also opt in
 * or carry the annotation.
 */
@ExperimentalMaterial3Api
@Composable
fun ESimRegionInfoBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    title: String,
    text: String,
    onDismiss: () -> Unit
) {
    // With no drag handle the sheet shows no grab bar, but swiping down or tapping outside still
    // calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null
    ) {
        // Padding gives 16dp at the sides and 32dp top and bottom, and spacedBy puts 16dp between
        // title and body.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth lets TextAlign.Center center the title across the whole width, even
            // when it wraps to several lines.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            )
            // The body keeps the default start alignment, so wrapped lines stay left-aligned while
            // a short body is centered as a block.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
