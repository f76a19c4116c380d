/*
 * Wraps the Material 3 outlined text field and adds validation-driven error display, a clear
 * button, autofill and focus tracking. The `validation` modifier's callback writes an error string
 * into local state, and that state decides `isError`, the supporting text and the trailing icon.
 * Focus state from `onFocusChanged` decides whether the clear button shows. The caller owns the
 * text, and every edit, including clearing, goes back through `onValueChange`.
 */
package app.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.util.autofill
import app.compose.util.validation
import app.resources.R
import app.validation.Validator

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorMessage: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    validators: List<Validator> = emptyList(),
    autofillTypes: List<AutofillType> = emptyList(),
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Holds the last error reported by the validation callback. It uses `remember`, so unlike
    // `hasFocus` it is not restored after recreation.
    var error by remember { mutableStateOf<String?>(null) }
    var hasFocus by rememberSaveable { mutableStateOf(false) }

    // A blank error counts as no error, so a callback value of "" or whitespace turns off the
    // error state and hides the supporting text.
    val hasError = !error.isNullOrBlank()
    val supportingText: (@Composable () -> Unit)? = if (!hasError) null else {
        { Text(error ?: "") }
    }

    // A caller-supplied `trailingIcon` replaces the built-in icons entirely, including the error
    // icon.
    val trailing: @Composable () -> Unit = trailingIcon ?: {
        // The error icon takes priority over the clear button. With no error and either a blank
        // value or no focus, no icon is drawn.
        when {
            !error.isNullOrBlank() -> Icon(painter = painterResource(R.drawable.ic_error), contentDescription = null)

            // Clearing sends "" through the caller's `onValueChange` because this function keeps
            // no copy of the text.
            value.isNotBlank() && hasFocus -> IconButton(onClick = { onValueChange("") }) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        }
    }

    // The fully qualified name calls the Material 3 component rather than recursing into this
    // function of the same name.
    androidx.compose.material3.OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .validation(value = value, errorMessage = errorMessage, validationRules = validators) {
                // A null or blank value here leaves `hasError` false.
                error = it
            }
            .autofill(autofillTypes = autofillTypes, onValueChange = onValueChange)
            .onFocusChanged { state -> hasFocus = state.isFocused },
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(text = label) },
        trailingIcon = trailing,
        supportingText = supportingText,
        isError = hasError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions.copy(imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
    )
}
