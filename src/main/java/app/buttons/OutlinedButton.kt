/*
 * Wraps Material3's OutlinedButton so it shows either a progress spinner or an optional icon
 * followed by centered text. The spinner, the text and, by default, the icon share one color built
 * from the theme's onSurface and the enabled flag. The loading flag only swaps the content and
 * suppresses clicks; whether the button is enabled still comes from the enabled parameter alone.
 */
package app.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.colorIfDisabled

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    iconColor: Color? = null,
    textStyle: TextStyle? = null,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    OutlinedButton(
        // Clicks are ignored while loading.
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
    ) {
        // This color is computed once per content pass, so a change to enabled recolors the
        // spinner, icon fallback and text together.
        val colors = MaterialTheme.colorScheme.onSurface.colorIfDisabled(enabled)

        if (loading) {
            // The spinner replaces both icon and text, taking 36dp overall: 32dp plus 2dp of
            // padding on each side.
            CircularProgressIndicator(
                modifier = Modifier.padding(2.dp).size(32.dp),
                color = colors,
            )
        } else {
            if (icon != null) {
                // A custom iconColor applies only while enabled; for example enabled=false with
                // iconColor=Red still tints with the shared color, and so does a null iconColor.
                Icon(
                    modifier = Modifier.padding(end = 8.dp),
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    tint = (if (enabled) iconColor else null) ?: colors,
                )
            }

            // A null textStyle falls back to the ambient LocalTextStyle that the surrounding
            // button content provides.
            Text(
                text = text,
                modifier = textModifier,
                textAlign = TextAlign.Center,
                color = colors,
                style = textStyle ?: LocalTextStyle.current,
            )
        }
    }
}
