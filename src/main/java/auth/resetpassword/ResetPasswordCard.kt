/*
 * Shows the reset-password form and submit button, holding the typed password pair in saveable
 * state that the form replaces on each edit and that reaches the caller only on click. The view
 * state's action in progress locks the fields and drives the button's loading look.
 */
package auth.resetpassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import auth3.AuthAction
import auth3.isUnset
import auth3.matches
import components.AuthFilledButton
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import strings.ResetPasswordStrings

@Composable
internal fun ColumnScope.ResetPasswordCard(
    viewState: AuthViewState,
    onResetPasswordClick: (params: ResetPasswordParams) -> Unit,
    resetPasswordParams: ResetPasswordParams = ResetPasswordParams(),
) {
    // The argument only seeds the first value; because the pair is Parcelable it survives
    // recreation, and later changes to the argument are ignored.
    var params by rememberSaveable { mutableStateOf(resetPasswordParams) }
    val actionEnabled = viewState.actionInProgress.isUnset()

    ResetPasswordForm(
        resetPasswordParams = params,
        enabled = actionEnabled,
        onResetPasswordParamsChange = { params = it },
    )

    AuthFilledButton(
        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
        text = stringResource(ResetPasswordStrings.title),
        enabled = params.isSubmittable() && viewState.actionInProgress.matches(AuthAction.AUTH_WITH_PASSWORD),
        loading = viewState.actionInProgress == AuthAction.AUTH_WITH_PASSWORD,
        onClick = { onResetPasswordClick(params) },
    )
}
