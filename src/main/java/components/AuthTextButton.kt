/*
 * Passes straight through to the app's TextButton with titleMedium text, keeping the caller's
 * modifier unchanged and adding no width or padding.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AuthTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    app.buttons.TextButton(
        modifier = modifier,
        text = text,
        textStyle = MaterialTheme.typography.titleMedium,
        enabled = enabled,
        onClick = onClick,
    )
}
