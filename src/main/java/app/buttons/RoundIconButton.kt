/*
 * Draws a filled circular clickable box of a fixed size with an optional icon centered inside it.
 * The caller's modifier comes first in the chain, and the size, clip, background and click
 * handling are appended after it.
 */
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compose.util.clickableWithRipple

@Composable
fun RoundIconButton(
    modifier: Modifier,
    size: Dp,
    color: Color,
    onClick: () -> Unit,
    icon: Int? = null,
    iconColor: Color? = null,
    enabled: Boolean = true,
) {
    // The size is applied to both width and height so CircleShape yields a true circle, and the
    // clip comes before background so the fill is drawn round rather than square.
    Box(
        modifier = modifier
            .size(size, size)
            .clip(CircleShape)
            .background(color)
            .clickableWithRipple(enabled, onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (icon != null) {
            // Without an iconColor, the icon takes the ambient LocalContentColor.
            Icon(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(icon),
                contentDescription = "",
                tint = iconColor ?: LocalContentColor.current,
            )
        }
    }
}
