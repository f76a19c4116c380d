/*
 * Wraps the Material3 icon button around a single drawable resource, tinted with onSurface by
 * default, with a click handler that does nothing by default.
 */
package app.buttons

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurface
){

    // The fully qualified name is needed because this function is also named IconButton, and an
    // unqualified call would call itself. The explicit tint overrides the content color the
    // Material button sets, so a disabled button keeps the same tint.
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(painterResource(icon), "", tint = tint)
        }
    )


}
