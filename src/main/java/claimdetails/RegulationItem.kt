/*
 * Draws one regulation point as a row holding a bullet character and an HtmlText of the given
 * string resource, 8dp apart with 4dp vertical padding.
 */
package claimdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.HtmlText

/**
 * One bulleted point of the refund regulations sheet; the text may hold HTML markup.
 */
@Composable
fun showRegulationItem(@StringRes textRes: Int) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The bullet uses the same bodyMedium style as the HtmlText, so both are drawn at one
        // size.
        Text(
            text = "\u2022",
            style = MaterialTheme.typography.bodyMedium
        )
        HtmlText(
            textRes = textRes,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
