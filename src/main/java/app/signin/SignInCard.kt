/*
 * Renders the sign-in form inside a column: email and password fields, a forgot-password link, the
 * password sign-in button, optional passkey and SSO buttons, a divider and a sign-up footer. The
 * typed email and password live in one saveable SignInParams state. Each field's onValueChange
 * replaces that state with a copy, and the click callbacks read its current value.
 * viewState.actionInProgress drives the enabled and loading flags. Each auth button is enabled
 * through matches on its own AuthAction and shows loading by plain equality with that action.
 */
package app.signin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.selection.OutlinedPasswordField
import app.selection.OutlinedTextField
import app.validation.PatternValidator
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import components.AuthFilledButton
import components.AuthOutlinedButton
import components.AuthTextButton
import components.SignInCardFooter
import components.TextDivider
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import resources.ResetPasswordIcons
import strings.ResetPasswordStrings

/**
 * Email and password sign-in, with the passkey and Google entry points when their callbacks are
 * given. The callbacks get the current params, so the typed email is carried to the next card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.SignInCard(
    viewState: AuthViewState,
    onForgotPasswordClick: (params: SignInParams) -> Unit,
    onSignInClick: (params: SignInParams) -> Unit,
    onPasskeyClick: ((email: String) -> Unit)?,
    onSsoClick: (() -> Unit)?,
    onSwitchToSignUpClick: (params: SignInParams) -> Unit,
    signInParams: SignInParams = SignInParams(),
) {
    // signInParams only seeds the state on first composition; SignInParams is Parcelable, so the
    // typed values survive recreation.
    var signInState by rememberSaveable { mutableStateOf(signInParams) }
    // The fields, the forgot-password link, the divider and the footer all take this one flag, so
    // they switch on and off together.
    val inputEnabled = viewState.actionInProgress.isUnset()

    // The controller can be null, so hiding the keyboard on Done is skipped when there is none.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // One KeyboardActions serves both fields. Next on the email field moves focus down to the
    // password field, and Done on the password field clears focus and hides the keyboard.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )

    // The field is checked with PatternValidator, the same check isValid applies to the email, and
    // it is offered to autofill as an email address.
    OutlinedTextField(
        value = signInState.email,
        onValueChange = { signInState = signInState.copy(email = it) },
        label = stringResource(ResetPasswordStrings.emailLabel),
        enabled = inputEnabled,
        imeAction = ImeAction.Next,
        keyboardActions = keyboardActions,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        validators = listOf(PatternValidator),
        autofillTypes = listOf(AutofillType.EmailAddress),
    )
    OutlinedPasswordField(
        modifier = Modifier.padding(top = 8.dp),
        value = signInState.password,
        onValueChange = { signInState = signInState.copy(password = it) },
        label = stringResource(ResetPasswordStrings.passwordLabel),
        enabled = inputEnabled,
        imeAction = ImeAction.Done,
        keyboardActions = keyboardActions,
    )
    AuthTextButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(ResetPasswordStrings.forgotPasswordButton),
        enabled = inputEnabled,
        onClick = { onForgotPasswordClick(signInState) },
    )
    // The button is enabled only when isValid holds and matches is true for AUTH_WITH_PASSWORD.
    // Loading uses equality, so it shows only while that exact action is in progress.
    AuthFilledButton(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(ResetPasswordStrings.signInButton),
        enabled = signInState.isValid() && viewState.actionInProgress.matches(AuthAction.AUTH_WITH_PASSWORD),
        loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSWORD,
        onClick = { onSignInClick(signInState) },
    )
    // Shown only when a passkey handler is supplied.
    onPasskeyClick?.let {
        // Only the email goes to the passkey handler; the password is never passed. Here it is the
        // non-null handler taken by let.
        AuthOutlinedButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(ResetPasswordStrings.passkeyButton),
            icon = ResetPasswordIcons.passkeyIcon,
            enabled = viewState.actionInProgress.matches(AuthAction.AUTH_WITH_PASSKEY),
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSKEY,
            onClick = { it(signInState.email) },
        )
    }
    // The divider takes the same inputEnabled flag as the fields.
    TextDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        text = stringResource(ResetPasswordStrings.dividerText),
        enabled = inputEnabled,
    )
    // Shown only when an SSO handler is supplied.
    onSsoClick?.let {
        // The SSO handler takes no arguments, so it is passed straight in as onClick.
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoButton),
            icon = ResetPasswordIcons.ssoIcon,
            color = Color.Unspecified,
            enabled = viewState.actionInProgress.matches(AuthAction.AUTH_WITH_SSO),
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_SSO,
            onClick = it,
        )
    }
    // Switching to sign-up hands over the current params, including any typed password.
    SignInCardFooter(
        modifier = Modifier.padding(top = 16.dp),
        enabled = inputEnabled,
        onSignUpClick = { onSwitchToSignUpClick(signInState) },
    )
}
