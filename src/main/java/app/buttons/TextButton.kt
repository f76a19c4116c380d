/*
 * Wraps Material3's TextButton around a single Text, passing the modifier, enabled flag and click
 * callback straight through.
 */
package app.buttons

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle? = null,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
    ) {
        // A null textStyle falls back to the ambient LocalTextStyle.
        Text(
            text = text,
            modifier = textModifier,
            style = textStyle ?: LocalTextStyle.current,
        )
    }
}
