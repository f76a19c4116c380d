/*
 * Shows a prompt followed by a text button that calls onSignUpClick. They sit in a FlowRow, which
 * moves the button onto a new line when the prompt leaves no room. A single enabled flag, which
 * has no default here, feeds both the button and the prompt's color.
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
fun SignInCardFooter(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onSignUpClick: () -> Unit
) {
    // spacedBy leaves a 2dp gap between the prompt and the button when they share a line.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Centering vertically keeps the titleMedium prompt level with the button when their
        // heights differ.
        Text(
            text = stringResource(id = ResetPasswordStrings.signInFooterPrompt),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface.colorIfDisabled(enabled),
            style = MaterialTheme.typography.titleMedium
        )
        TextButton(
            text = stringResource(id = ResetPasswordStrings.signUpLabel),
            enabled = enabled,
            onClick = onSignUpClick
        )
    }
}
