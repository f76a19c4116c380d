/*
 * Lays out a label and its value on one row, pushed to opposite ends and centered vertically. The
 * value uses the larger titleLarge style, and the label uses the muted onSurfaceVariant color.
 */
package claimdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The order's claim code and its refund amount on one row, above the claim's steps.
 */
@Composable
fun InfoView(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    // SpaceBetween separates the texts only when the modifier gives the row more width than the
    // two texts need. Otherwise they sit side by side.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
