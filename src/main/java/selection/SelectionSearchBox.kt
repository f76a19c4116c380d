/*
 * Draws a single-line search field whose text lives in the composable's own saved state, not in a
 * value passed in by the caller, so callers only learn of changes through onValueChange. Both
 * paths that change the text, typing and clearing, update that state first and then report the new
 * text, so the caller's copy follows the field. The corner radius is recomputed on each
 * recomposition from bottomSheetFraction through rubberBandOffset.
 */
package selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.compose.util.rubberBandOffset

/**
 * Search field at the top of a selection sheet. Each edit is reported through onValueChange. The
 * clear button empties the query first; with an empty query it calls onClearClick. The corners
 * straighten as the sheet expands, following bottomSheetFraction like the sheet itself.
 */
@Composable
fun SelectionSearchBox(
    modifier: Modifier = Modifier,
    bottomSheetFraction: Float,
    hint: String,
    onClearClick: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // rememberSaveable keeps the query across recomposition and through saved instance state, such
    // as a configuration change. The caller has no way to set it, so a fresh composition starts
    // with an empty field unless state is restored.
    var query by rememberSaveable { mutableStateOf("") }
    // rubberBandOffset receives the sheet fraction as friction, 0.8 as the threshold and the range
    // 28 to 0; its result is taken as dp and applied to all four corners.
    val cornerRadius =
        rubberBandOffset(
            friction = bottomSheetFraction,
            threshold = 0.8f,
            startValue = 28f,
            endValue = 0f,
        ).dp

    // The field displays query, so the local assignment inside onValueChange is what makes typed
    // characters appear; without it the text would stay at its old value even though the caller
    // was still notified.
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = query,
        onValueChange = {
            query = it
            onValueChange(it)
        },
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            IconButton(
                onClick = {
                    if (query.isEmpty()) {
                        // Reached only when the field is already empty, so one press clears the
                        // text and a second press on the empty field goes to the caller.
                        onClearClick()
                    } else {
                        // Resetting the state and reporting the empty string together keeps the
                        // caller's copy in step with the emptied field; onClearClick is not called
                        // on this press.
                        query = ""
                        onValueChange("")
                    }
                },
            ) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        shape = RoundedCornerShape(cornerRadius),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
