/*
 * Shows terms-of-service and privacy-policy links as two text buttons separated by a "|"
 * character. Each button is wired to its own callback, and both share one enabled flag. There is
 * no modifier parameter, so callers cannot change the fixed padding or the start-aligned row.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import strings.ResetPasswordStrings
import app.buttons.TextButton

@Composable
fun TosFooter(
    enabled: Boolean,
    onTermsOfServiceClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    // Both paddings derive from one 8dp base: 16dp above the row and 8dp below it.
    val padding = 8.dp
    Row(
        modifier = Modifier.padding(top = padding * 2, bottom = padding)
    ) {
        TextButton(
            text = stringResource(id = ResetPasswordStrings.termsOfServiceLabel),
            textStyle = MaterialTheme.typography.titleSmall,
            enabled = enabled,
            onClick = onTermsOfServiceClick
        )
        // The separator is centered vertically so it sits level with the titleSmall button labels.
        Text(
            text = "|",
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        TextButton(
            text = stringResource(id = ResetPasswordStrings.privacyPolicyLabel),
            textStyle = MaterialTheme.typography.titleSmall,
            enabled = enabled,
            onClick = onPrivacyPolicyClick
        )
    }
}
