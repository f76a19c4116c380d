/*
 * Wraps the Material 3 AlertDialog in a simpler signature that takes plain strings. The title and
 * the dismiss button appear only when their text is non-null. Both button callbacks fall back to
 * onDismissRequest, so a caller passing only text and onDismissRequest gets a single confirm
 * button that just closes the dialog.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Default values are evaluated in parameter order, which is why onConfirm and onDismiss can refer
 * to onDismissRequest declared above them.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    text: String,
    confirmButtonText: String = stringResource(Res.string.confirm),
    onConfirm: () -> Unit = onDismissRequest,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit = onDismissRequest,
) {
    // Buttons are plain Text with clip before clickable, so the click ripple stays inside the
    // rounded shape; padding comes after clickable, so it is part of the touch area.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Text(
                text = confirmButtonText,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .clickable(onClick = onConfirm)
                    .padding(16.dp)
            )
        },
        title = title?.let {
            {
                // A null title makes let return null, so no title slot is rendered at all.
                Text(text = it)
            }
        },
        dismissButton = dismissButtonText?.let {
            {
                // Built only when dismissButtonText is non-null; otherwise the slot is null and
                // the dialog shows no dismiss button.
                Text(
                    text = dismissButtonText,
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .clickable(onClick = onDismiss)
                        .padding(16.dp)
                )
            }
        },
        text = {
            Text(text = text)
        },
        containerColor = MaterialTheme.colorScheme.surface
    )
}
