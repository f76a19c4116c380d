/*
 * Draws a checkbox-style row: an icon reflecting the caller-owned checked flag beside resource
 * text shown through HtmlText2. Tapping anywhere on the row calls onClick; the view never changes
 * checked itself, so the caller must update the flag. Link taps in the text go to onLinkClick,
 * which defaults to a shared no-op.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple

@Composable
fun CheckboxWithTextView(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    checked: Boolean,
    onLinkClick: (url: String) -> Unit = EmptyTextCallback,
    onClick: () -> Unit,
) {
    // Clipping before the click modifier keeps the ripple within the small shape, and the vertical
    // padding is applied inside the clickable area.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickableWithRipple(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        val icon = if (checked) Res.drawable.checked_border else Res.drawable.unchecked_border
        // Tint is not part of the Crossfade target state, so a new colour is applied without a
        // fade.
        val tint = if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        // Crossfade keys on the drawable id, so toggling checked fades from one icon to the other
        // over 300 ms.
        Crossfade(targetState = icon, animationSpec = tween(300), label = "Animated Icon") { iconId ->
            Icon(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier.padding(top = 2.dp),
                tint = tint,
            )
        }
        // weight(1f) gives the text all width left after the icon and the 16 dp spacing, so long
        // text wraps.
        HtmlText2(modifier = Modifier.weight(1f), text = text, onLinkClick = onLinkClick)
    }
}
