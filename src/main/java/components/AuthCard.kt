/*
 * Lays out auth content as a full-width column, clipped to the theme's extra-large shape, filled
 * with the surface colour, with children centred horizontally. The caller's modifier comes first
 * in the chain, so it acts outside the clip and background.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun AuthCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = MaterialTheme.shapes.extraLarge

    // Clipping precedes the background so the fill takes the rounded shape, and padding comes last
    // so content is inset inside the coloured area: 24 dp on each side, 18 dp top, 12 dp bottom.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(shape)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                )
                .padding(
                    horizontal = 24.dp,
                ).padding(
                    top = 18.dp,
                    bottom = 12.dp,
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
