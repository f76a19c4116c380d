/*
 * Renders an agreement row: a checkbox and its text, 8dp apart and centered vertically. The whole
 * row is one click target.
 */
package claimdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple

/**
 * A checkbox with its agreement text. Tapping the box or the row calls onCheckedChange; the
 * caller keeps the checked state.
 */
@Composable
fun LegalAgreementView(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    // The click handler sits on the whole row, so tapping the text or the gaps also fires
    // onCheckedChange.
    Row(
        modifier = modifier.clickableWithRipple(onClick = onCheckedChange),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Boolean the Checkbox passes is dropped. The box shows only the checked argument, so
        // it changes only once the caller passes a new value.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange() }
        )
        Text(
            text = stringResource(labelRes),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
