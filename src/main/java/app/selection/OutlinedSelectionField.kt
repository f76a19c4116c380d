/*
 * Shows a read-only outlined text field that works as a tappable selector. A transparent box over
 * the field takes the clicks, calls onClick and then moves focus to itself. It also passes the
 * value through the validators and stores any message in local state, which becomes the field's
 * error. When the field is disabled the overlay has no behaviour.
 */
package app.selection

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.compose.util.validation
import app.validation.Validator

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedSelectionField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    validators: List<Validator> = emptyList()
) {

    // Remembered so the same requester survives recomposition; it is attached only to the overlay.
    val focuser = remember { FocusRequester() }

    // Holds the latest validation message; null shows no error.
    val error = remember { mutableStateOf<String?>(null) }

    Box(contentAlignment = Alignment.Center) {

        OutlinedTextField(
            modifier = modifier,
            value = value,
            onValueChange = {},
            label = label,
            errorMessage = error.value,
            enabled = enabled,
            readOnly = true,
            trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
        )

        // Overlay over the read-only field that handles clicks and validation while enabled
        val clickModifier = if (enabled) {
            Modifier.focusRequester(focuser).clickableWithRipple {

                onClick()
                // Focus is requested after onClick, once the caller has handled the tap.
                focuser.requestFocus()

            }.validation(value, delayMillis = 1000L, validationRules = validators) { error.value = it }
                .focusable()
        } else {
            Modifier
        }

        // matchParentSize sizes the overlay to the field without changing the Box's measured size;
        // the top padding leaves an 8 dp band outside the clickable area.
        Box(Modifier.matchParentSize().padding(top = 8.dp).then(clickModifier))

    }

}
