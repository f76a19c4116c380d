/*
 * Draws one password rule as a row: an icon picked by isSatisfied, followed by the rule text. The
 * icon tint and the text colour both pass through colorIfDisabled with the enabled flag.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.R
import app.compose.util.colorIfDisabled

@Composable
fun PasswordRequirementItem(modifier: Modifier = Modifier,
                            isSatisfied: Boolean,
                            text: String,
                            enabled: Boolean = true) {
    // The caller's modifier applies to the Row only, while the icon and the text keep their own
    // fixed modifiers.
    Row(modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
        // isSatisfied picks only which drawable is shown; the text looks the same either way.
        Icon(painter = painterResource(id = if (isSatisfied) R.drawable.requirement_satisfied else R.drawable
                .requirement_unsatisfied),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = Color.Unspecified.colorIfDisabled(enabled))
        Text(text = text,
                color = MaterialTheme.colorScheme
                                                    .onSurface.colorIfDisabled(enabled),
                style = MaterialTheme.typography
                        .bodyMedium)
    }
}
