package app.onboarding.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AuthFilledButton
import components.AuthOutlinedButton
import components.AuthTextButton
import components.TextDivider
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import resources.ResetPasswordIcons
import strings.ResetPasswordStrings
import io.brarorix.pie.onboarding.ui.auth.AuthViewState

/**
 * Each optional entry point is drawn only when its callback is non-null; the password text button
 * is always shown.
 */
@Composable
internal fun ColumnScope.welcomeCard(
    viewState: AuthViewState,
    onEmailClick: ((String) -> Unit)?,
    onSsoClick: (() -> Unit)?,
    onContinueWithPasswordClick: () -> Unit,
) {
    if (onEmailClick != null) {
        // Enabled follows matches() for the passkey action, while the spinner shows only when
        // the action in progress equals it exactly.
        AuthFilledButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(ResetPasswordStrings.passkeyButton),
            icon = ResetPasswordIcons.passkey,
            enabled = viewState.actionInProgress.matches(AuthAction.AUTH_WITH_PASSKEY),
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSKEY,
            onClick = { onEmailClick("") }
        )
        // The divider exists only alongside this button, and it is dimmed while an action is in
        // progress.
        TextDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(ResetPasswordStrings.dividerText),
            enabled = viewState.actionInProgress.isUnset()
        )
    }
    if (onSsoClick != null) {
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoButton),
            icon = ResetPasswordIcons.sso,
            color = Color.White,
            enabled = viewState.actionInProgress.matches(AuthAction.AUTH_WITH_SSO),
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_SSO,
            onClick = onSsoClick
        )
    }
    // Enabled only while no action is in progress, so it cannot start while another one runs.
    AuthTextButton(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(ResetPasswordStrings.passwordButton),
        enabled = viewState.actionInProgress.isUnset(),
        onClick = onContinueWithPasswordClick
    )
}
