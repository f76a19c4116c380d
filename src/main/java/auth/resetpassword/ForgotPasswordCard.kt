/*
 * Shows the forgot-password form: an email field, a reset button and a back-to-sign-in button. The
 * email lives in a saveable ForgotPasswordParams state owned by this card. Both callbacks receive
 * that edited state rather than the params argument. The view state's actionInProgress decides
 * whether the field and back button are enabled, and whether the reset button is enabled and
 * loading.
 */
package auth.resetpassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import components.AuthFilledButton
import components.AuthTextButton
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import onboarding.R
import app.selection.OutlinedTextField
import app.validation.PatternValidator

/**
 * The params argument seeds the form only once. The callbacks always get the current local copy,
 * so the caller reads the typed email from them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.ForgotPasswordCard(
    viewState: AuthViewState,
    onResetPasswordClick: (params: ForgotPasswordParams) -> Unit,
    onBackToSignInClick: (params: ForgotPasswordParams) -> Unit,
    params: ForgotPasswordParams = ForgotPasswordParams()
) {
    // rememberSaveable has no keys, so a later, different params argument is ignored after first
    // composition. Because ForgotPasswordParams is Parcelable, the typed email is saved and
    // restored along with the screen's saved state.
    var parameterizedState by rememberSaveable { mutableStateOf(params) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // On Done, focus is cleared before the keyboard is hidden. The controller can be null, so
    // hiding is skipped then.
    val fieldKeyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            softwareKeyboardController?.hide()
        }
    )
    // Editing stays disabled while any auth action is in progress.
    OutlinedTextField(
        value = parameterizedState.email,
        onValueChange = { parameterizedState = parameterizedState.copy(email = it) },
        label = stringResource(R.string.email),
        enabled = viewState.actionInProgress.isUnset(),
        imeAction = ImeAction.Done,
        keyboardActions = fieldKeyboardActions,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        validators = listOf(PatternValidator),
        autofillTypes = listOf(AutofillType.EmailAddress)
    )
    // Enabled only when the email passes PatternValidator, the same validator the field uses, and
    // no other auth action is in progress. The button shows loading while the action is
    // AUTH_WITH_PASSWORD.
    AuthFilledButton(
        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
        text = stringResource(R.string.reset_password),
        enabled = parameterizedState.isEmailValid() && viewState.actionInProgress.matches(AuthAction.AUTH_WITH_PASSWORD),
        loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSWORD,
        onClick = { onResetPasswordClick(parameterizedState) }
    )
    // Passes the current state, not the initial params, so the caller gets whatever email was
    // typed before leaving.
    AuthTextButton(
        text = stringResource(R.string.back_to_sign_in),
        enabled = viewState.actionInProgress.isUnset(),
        onClick = { onBackToSignInClick(parameterizedState) }
    )
}
