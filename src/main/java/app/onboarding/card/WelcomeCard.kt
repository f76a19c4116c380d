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
import app.onboarding.components.textDivider
import auth3.AuthAction
import app.onboarding.model.isUnset
import app.onboarding.model.matches
import app.onboarding.resources.ResetPasswordIcons
import app.onboarding.resources.ResetPasswordStrings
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
        // authStep equals it exactly.
        AuthFilledButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(ResetPasswordStrings.passkeyButton),
            icon = ResetPasswordIcons.passkey,
            enabled = viewState.authStep.matches(AuthAction.AUTH_WITH_PASSKEY),
            loading = viewState.authStep == AuthAction.AUTH_WITH_PASSKEY,
            onClick = { onEmailClick("") }
        )
        // The divider exists only alongside this button, and its text shows only while authStep is
        // unset.
        textDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(ResetPasswordStrings.dividerText),
            textVisible = viewState.authStep.isUnset()
        )
    }
    if (onSsoClick != null) {
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoButton),
            icon = ResetPasswordIcons.sso,
            color = Color.White,
            enabled = viewState.authStep.matches(AuthAction.AUTH_WITH_SSO),
            loading = viewState.authStep == AuthAction.AUTH_WITH_SSO,
            onClick = onSsoClick
        )
    }
    // Enabled only while authStep is unset, so it cannot start while another auth step is active.
    AuthTextButton(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(ResetPasswordStrings.passwordButton),
        enabled = viewState.authStep.isUnset(),
        onClick = onContinueWithPasswordClick
    )
}
