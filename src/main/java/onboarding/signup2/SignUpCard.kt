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
import components.signUpCardFooter
import components.textDivider
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import resources.ResetPasswordIcons
import resources.ResetPasswordStrings

@Composable
fun ColumnScope.SignUpCard(
    viewState: AuthViewState,
    onPasskeyClick: ((email: String) -> Unit)?,
    onSsoClick: (() -> Unit)?,
    onSignUpClick: (params: SignUpParams) -> Unit,
    onSwitchToSignInClick: (params: SignUpParams) -> Unit,
    signUpParams: SignUpParams = SignUpParams()
) {
    // signUpParams only seeds the state on first composition; later argument changes are ignored.
    // SignUpParams must be storable in a Bundle for saving to work.
    var signUpState by rememberSaveable { mutableStateOf(signUpParams) }

    // The form is editable only while authStep isUnset.
    SignUpForm(
        signUpParams = signUpState,
        enabled = viewState.authStep.isUnset,
        onParamsChange = { signUpState = it }
    )
    AuthFilledButton(
        modifier = Modifier
            .padding(top = 16.dp),
        text = stringResource(ResetPasswordStrings.signUpButton),
        isEnabled = signUpState.isValid() && viewState.authStep matches AuthAction.AUTH_WITH_PASSWORD,
        isSelected = viewState.authStep == AuthAction.AUTH_WITH_PASSWORD,
        onClick = { onSignUpClick(signUpState) }
    )
    // Shown only when a passkey handler is supplied.
    onPasskeyClick?.let {
        AuthOutlinedButton(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(ResetPasswordStrings.passkeyButton),
            startIcon = ResetPasswordIcons.passkeyIcon,
            isEnabled = viewState.authStep matches AuthAction.AUTH_WITH_PASSKEY,
            isSelected = viewState.authStep == AuthAction.AUTH_WITH_PASSKEY,
            onClick = { it(signUpState.email) }
        )
    }
    textDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        stringResource(ResetPasswordStrings.dividerLabel)
    )
    // Shown only when an SSO handler is supplied.
    onSsoClick?.let {
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoButton),
            startIcon = ResetPasswordIcons.ssoIcon,
            startIconTint = Color.h(),
            isEnabled = viewState.authStep matches AuthAction.AUTH_WITH_SSO,
            isSelected = viewState.authStep == AuthAction.AUTH_WITH_SSO,
            onClick = it
        )
    }
    signUpCardFooter(
        modifier = Modifier
            .padding(top = 16.dp),
        isEnabled = viewState.authStep.isUnset,
        onSwitchToSignInClick = { onSwitchToSignInClick(signUpState) }
    )
}
