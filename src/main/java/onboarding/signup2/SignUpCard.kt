/*
 * Lays out a sign-up card with a form, a password sign-up button, optional passkey and SSO
 * buttons, and a footer for switching to sign-in. Form values live in saveable local state. The
 * enabled and loading flags of each control come from viewState.actionInProgress, and loading is
 * true only when that action equals the button's own action. The sign-up and switch callbacks
 * receive the current form values.
 */
package onboarding.signup2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import components.AuthFilledButton
import components.AuthOutlinedButton
import components.SignUpCardFooter
import components.TextDivider
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import resources.ResetPasswordIcons
import strings.ResetPasswordStrings

@Composable
fun ColumnScope.SignUpCard(
    viewState: AuthViewState,
    onPasskeyClick: ((email: String) -> Unit)?,
    onSsoClick: (() -> Unit)?,
    onSignUpClick: (params: SignUpParams) -> Unit,
    onSwitchToSignInClick: (params: SignUpParams) -> Unit,
    signUpParams: SignUpParams = SignUpParams()
) {
    // Seeded from signUpParams once. Edits survive recomposition and saved-state restore, and a
    // later signUpParams argument does not reset them.
    var signUpState by rememberSaveable { mutableStateOf(signUpParams) }

    // The form is editable only while no action is in progress.
    SignUpForm(
        signUpParams = signUpState,
        enabled = viewState.actionInProgress.isUnset(),
        onSignUpParamsChange = { signUpState = it }
    )
    // Sign-up also needs the form to be valid. The click hands over the state as it is at click
    // time.
    AuthFilledButton(
        modifier = Modifier
            .padding(top = 16.dp),
        text = stringResource(ResetPasswordStrings.signUpButton),
        enabled = signUpState.isValid && viewState.actionInProgress matches AuthAction.AUTH_WITH_PASSWORD,
        loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSWORD,
        onClick = { onSignUpClick(signUpState) }
    )
    // The passkey button appears only when a handler is given, and it passes only the typed email.
    onPasskeyClick?.let {
        AuthOutlinedButton(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(ResetPasswordStrings.passkeyButton),
            icon = ResetPasswordIcons.passkeyIcon,
            enabled = viewState.actionInProgress matches AuthAction.AUTH_WITH_PASSKEY,
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSKEY,
            onClick = { it(signUpState.email) }
        )
    }
    // The divider is drawn even when neither the passkey nor the SSO button is shown.
    TextDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        text = stringResource(ResetPasswordStrings.dividerLabel)
    )
    // The SSO button is shown only when onSsoClick is non-null, and it is invoked directly with no
    // form values.
    onSsoClick?.let {
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoButton),
            icon = ResetPasswordIcons.ssoIcon,
            color = Color.Unspecified,
            enabled = viewState.actionInProgress matches AuthAction.AUTH_WITH_SSO,
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_SSO,
            onClick = it
        )
    }
    // Switching to sign-in hands over the current form values.
    SignUpCardFooter(
        modifier = Modifier
            .padding(top = 16.dp),
        enabled = viewState.actionInProgress.isUnset(),
        onSignInClick = { onSwitchToSignInClick(signUpState) }
    )
}
