/*
 * Turns a TopBarAction into a clickable button. Icon actions become the app's own IconButton, and
 * text actions become a Material TextButton showing the label. Both keep the action's click
 * handler and enabled flag.
 */
package app.topappbar

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.buttons.IconButton

@Composable
fun TopBarActionButton(action: TopBarAction) {
    when (action) {
        is TopBarAction.IconAction -> {
            IconButton(
                icon = action.iconResId,
                onClick = action.onClick,
                enabled = action.isEnabled
            )
        }

        is TopBarAction.TextAction -> {
            TextButton(
                onClick = action.onClick,
                enabled = action.isEnabled
            ) {
                Text(action.label)
            }
        }
    }
}
