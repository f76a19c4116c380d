/*
 * Alert shown when camera permission is missing. Its title and text come from string resources,
 * its confirm button calls onSettingsClick, and dismissing it calls onDismissRequest.
 */
package app.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.strings.StringIds
import app.ui.components.AlertDialog

@Composable
public fun NoCameraPermissionDialog(
    onDismissRequest: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(id = StringIds.cameraPermissionTitle),
        text = stringResource(id = StringIds.cameraPermissionText),
        confirmButtonText = stringResource(id = StringIds.openSettings),
        onConfirm = onSettingsClick
    )
}
