/*
 * Shows an email field, a password field and a password-requirements indicator in a full-width
 * column, while holding no state of its own. Current values come in through signUpParams, and each
 * edit is reported as a copy of it with one field replaced, passed to onSignUpParamsChange. The
 * caller must store that copy and recompose with it, or typed text will not stay on screen. One
 * shared set of keyboard actions sends focus from email to password on Next and closes the
 * keyboard on Done. The enabled flag goes to all three children.
 */
package onboarding.signup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.PasswordRequirementsOutline
import strings.ResetPasswordStrings
import app.selection.OutlinedPasswordField
import app.selection.OutlinedTextField
import app.validation.PatternValidator

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignUpForm(
    modifier: Modifier = Modifier,
    signUpParams: SignUpParams,
    enabled: Boolean,
    onSignUpParamsChange: (SignUpParams) -> Unit,
) {
    // The controller can be null, so it is only reached through a safe call when hiding the
    // keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Both fields get this same object; which callback fires depends on each field's imeAction,
    // Next for email and Done for password.
    val keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus()
        keyboardController?.hide()
    }, onNext = {
        focusManager.moveFocus(FocusDirection.Down)
    })

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        OutlinedTextField(
            value = signUpParams.email,
            onValueChange = {
                onSignUpParamsChange(signUpParams.copy(email = it))
            },
            label = stringResource(ResetPasswordStrings.emailLabel),
            enabled = enabled,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            ),
            validators = listOf(PatternValidator),
            autofillTypes = listOf(AutofillType.EmailAddress)

        )
        OutlinedPasswordField(
            modifier = Modifier.padding(top = 8.dp),
            value = signUpParams.password,
            onValueChange = {
                onSignUpParamsChange(signUpParams.copy(password = it))
            },
            label = stringResource(ResetPasswordStrings.passwordLabel),
            enabled = enabled,
            imeAction = ImeAction.Done,
            keyboardActions = keyboardActions
        )
        PasswordRequirementsOutline(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            isSatisfied = signUpParams.isPasswordValid,
            enabled = enabled,
        )
    }
}
