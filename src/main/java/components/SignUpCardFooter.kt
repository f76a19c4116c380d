/*
 * Builds the sign-up counterpart of the sign-in footer: a prompt and a text button that calls
 * onSignInClick, in a FlowRow that wraps the button to the next line on narrow widths. Here
 * enabled defaults to true, so callers that omit it get an enabled button and pass true to
 * colorIfDisabled.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.TextButton
import app.compose.util.colorIfDisabled
import strings.ResetPasswordStrings

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SignUpCardFooter(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSignInClick: () -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The prompt hands colorIfDisabled the same enabled flag the button receives, so the two
        // stay in step.
        Text(
            text = stringResource(id = ResetPasswordStrings.signUpFooterPrompt),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface.colorIfDisabled(enabled),
            style = MaterialTheme.typography.titleMedium
        )
        TextButton(
            text = stringResource(id = ResetPasswordStrings.signInLabel),
            enabled = enabled,
            onClick = onSignInClick
        )
    }
}
