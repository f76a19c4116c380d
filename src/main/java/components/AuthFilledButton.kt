/*
 * Wraps the app's FilledButton for auth screens with full width, bold titleMedium text and 6 dp
 * vertical text padding, passing the icon, enabled, loading and click arguments through unchanged.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun AuthFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth rather than replacing it, so full width
    // is always applied first.
    app.buttons.FilledButton(
        modifier = Modifier.fillMaxWidth().then(modifier),
        text = text,
        icon = icon,
        textStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
        textModifier = Modifier.padding(vertical = 6.dp),
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}
