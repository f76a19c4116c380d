/*
 * Renders the new-password and confirmation fields plus a requirements hint, with no state of its
 * own: each keystroke builds a copy of the params with one field changed and passes it up, so the
 * caller must feed that value back for the text to appear. One shared set of keyboard actions
 * moves focus from the first field to the second and closes the keyboard after the second.
 */
package auth.resetpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.selection.OutlinedPasswordField
import components.PasswordRequirementsOutline
import strings.ResetPasswordStrings

@Composable
internal fun ResetPasswordForm(
    modifier: Modifier = Modifier,
    resetPasswordParams: ResetPasswordParams,
    enabled: Boolean,
    onResetPasswordParamsChange: (ResetPasswordParams) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Which handler runs depends on each field's imeAction: the first field uses Next and the
    // second uses Done. The keyboard controller may be absent, hence the safe call.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        OutlinedPasswordField(
            value = resetPasswordParams.password,
            onValueChange = { onResetPasswordParamsChange(resetPasswordParams.copy(password = it)) },
            label = stringResource(ResetPasswordStrings.password),
            enabled = enabled,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
        )

        OutlinedPasswordField(
            modifier = Modifier.padding(top = 8.dp),
            value = resetPasswordParams.passwordConfirmation,
            onValueChange = { onResetPasswordParamsChange(resetPasswordParams.copy(passwordConfirmation = it)) },
            label = stringResource(ResetPasswordStrings.confirmPassword),
            enabled = enabled,
            imeAction = ImeAction.Done,
            keyboardActions = keyboardActions,
        )

        // The hint reflects only isPasswordValid, so a mismatched confirmation does not change it
        // and is checked only through isSubmittable.
        PasswordRequirementsOutline(
            Modifier.fillMaxWidth().padding(top = 8.dp),
            resetPasswordParams.isPasswordValid(),
            enabled,
        )
    }
}
