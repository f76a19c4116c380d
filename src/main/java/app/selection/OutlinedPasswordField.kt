/*
 * Wraps the shared outlined text field as a password input with a trailing button that switches
 * between masked and plain display. One remembered flag drives both the icon choice and the visual
 * transformation, so a tap updates both on the next recomposition. The caller still owns the text
 * through value and onValueChange.
 */
package app.selection

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.resources.DrawableIds
import app.validation.Validator

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedPasswordField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    validators: List<Validator> = emptyList(),
    passwordVisible: Boolean = false,
) {
    // The parameter seeds this state only on first composition, and the local name shadows it.
    // Because remember has no key, later changes to the passwordVisible argument are ignored.
    var passwordVisible by remember { mutableStateOf(passwordVisible) }
    val iconId = if (passwordVisible) DrawableIds.iconPasswordShown else DrawableIds.iconPasswordHidden
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        label = label,
        enabled = enabled,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Password,
            ),
        trailingIcon = {
            IconButton(
                onClick = { passwordVisible = !passwordVisible },
            ) {
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                )
            }
        },
        validators = validators,
        visualTransformation =
            if (passwordVisible) {
                // Masking affects only the display: value and onValueChange carry the real text in
                // both branches.
                VisualTransformation.None
            } else {
                // Shows each character as a bullet, so the visible length matches the real text.
                PasswordVisualTransformation()
            },
    )
}
