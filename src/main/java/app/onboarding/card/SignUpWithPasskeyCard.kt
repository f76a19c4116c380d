/*
 * Draws a sign-up card with an email field, a passkey button, a divider, an optional SSO button
 * and a password text button. The email lives in saveable local state seeded from params and
 * edited by the field. The passkey and password callbacks both receive that current state.
 * viewState.actionInProgress drives enabling: the field, divider and password button need it
 * unset. The passkey and SSO buttons test it with matches against their own action, and each shows
 * loading only while its own action is running.
 */
package app.onboarding.card

import components.AuthFilledButton
import components.AuthOutlinedButton
import components.AuthTextButton
import components.TextDivider
import app.selection.OutlinedTextField
import app.validation.PatternValidator
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import androidx.compose.ui.autofill.AutofillType
import resources.ResetPasswordIcons
import strings.ResetPasswordStrings
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.SignUpWithPasskeyCard(
    viewState: AuthViewState,
    onContinueWithPasskeyClick: (SignUpWithPasskeyParams) -> Unit,
    onSsoClick: (() -> Unit)?,
    onContinueWithPasswordClick: (SignUpWithPasskeyParams) -> Unit,
    params: SignUpWithPasskeyParams = SignUpWithPasskeyParams(),
) {
    // Seeded once from params; because there are no keys, a changed params argument on
    // recomposition does not reset the email.
    val paramsState = rememberSaveable { mutableStateOf(params) }

    // The controller can be null, hence the safe call when hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The Done key only clears focus and hides the keyboard. It does not start sign-up, so the
    // passkey button must still be tapped.
    OutlinedTextField(
        value = paramsState.value.email,
        onValueChange = { paramsState.value = paramsState.value.copy(email = it) },
        label = stringResource(ResetPasswordStrings.emailLabel),
        enabled = viewState.actionInProgress.isUnset(),
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            },
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        autofillTypes = listOf(AutofillType.EmailAddress),
        validators = listOf(PatternValidator),
    )

    // Needs a valid email as well as a matching action state. hasValidEmail uses the same
    // PatternValidator as the field, so the button and field validation agree.
    AuthFilledButton(
        modifier = Modifier.padding(
            top = 24.dp,
        ),
        text = stringResource(ResetPasswordStrings.passkeyText),
        icon = ResetPasswordIcons.passkeyIcon,
        enabled = paramsState.value.hasValidEmail() && viewState.actionInProgress matches AuthAction.AUTH_WITH_PASSKEY,
        loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSKEY,
        onClick = { onContinueWithPasskeyClick(paramsState.value) },
    )

    TextDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        text = stringResource(ResetPasswordStrings.dividerText),
        enabled = viewState.actionInProgress.isUnset(),
    )

    // With a null onSsoClick no SSO button is composed at all; otherwise the lambda is passed
    // through unchanged as its click handler.
    onSsoClick?.let {
        AuthOutlinedButton(
            text = stringResource(ResetPasswordStrings.ssoText),
            icon = ResetPasswordIcons.ssoIcon,
            color = Color.Unspecified,
            enabled = viewState.actionInProgress matches AuthAction.AUTH_WITH_SSO,
            loading = viewState.actionInProgress == AuthAction.AUTH_WITH_SSO,
            onClick = it,
        )
    }

    // Unlike the passkey button, this one does not check the email, so the callback can receive a
    // blank or invalid address.
    AuthTextButton(
        modifier = Modifier.padding(
            top = 8.dp,
        ),
        text = stringResource(ResetPasswordStrings.passwordText),
        enabled = viewState.actionInProgress.isUnset(),
        onClick = { onContinueWithPasswordClick(paramsState.value) },
    )
}
