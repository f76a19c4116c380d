/*
 * Draws a Material filled button that shows either a progress spinner or an optional leading icon
 * followed by centered text. The enabled flag picks one content color, which tints the spinner and
 * the icon. While loading, the button stays enabled and keeps its look, but presses are ignored.
 */
package app.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.colorIfDisabled

@Composable
fun  FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    textStyle: TextStyle? = null,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
){

    // c is used only for the spinner color and the icon tint; the Text below takes its color from
    // the content color that Button provides.
    val c = when(enabled){
        true -> MaterialTheme.colorScheme.onPrimary
        false -> MaterialTheme.colorScheme.onSurface.colorIfDisabled(false)
    }

    // The wrapper drops clicks while loading is true, because Button still receives them when
    // enabled is true.
    Button(
        onClick = { if(!loading){onClick()} },
        modifier = modifier,
        enabled = enabled
    ){
        // The spinner replaces both the icon and the text, so the caller's text is not shown until
        // loading turns false.
        if(loading){
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(2.dp)
                    .height(32.dp),
                color = c
            )
        } else {
            // The icon is drawn only when a drawable resource id is given, with 8dp of space
            // before the text.
            icon?.let {
                Icon(
                    painterResource(icon),
                    "",
                    modifier = Modifier
                        .padding(end = 8.dp),
                    tint = c
                )
            }
            // A null textStyle falls back to LocalTextStyle.current, which is the ambient style
            // inside Button's content.
            Text(
                text = text,
                modifier = textModifier,
                textAlign = TextAlign.Center,
                style = textStyle ?: LocalTextStyle.current
            )
        }
    }

}
