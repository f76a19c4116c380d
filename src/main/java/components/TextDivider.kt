/*
 * Draws a horizontal line broken by a centered text label. Two equal-weight dividers share the
 * width left over by the padded label. All three pieces pass enabled to colorIfDisabled.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.colorIfDisabled

@Composable
fun TextDivider(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true
) {
    // The 8dp vertical padding comes after the caller's modifier, so it is applied inside any size
    // or padding the caller sets.
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) on both dividers splits the leftover width evenly. For example, in a 300dp
        // row with a 50dp label plus 32dp of padding, each divider gets 109dp.
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline.colorIfDisabled(enabled)
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface.colorIfDisabled(enabled),
            style = MaterialTheme.typography.bodySmall
        )
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline.colorIfDisabled(enabled)
        )
    }
}
