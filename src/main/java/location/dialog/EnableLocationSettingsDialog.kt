/*
 * Asks the user to turn on the device location setting through AlertDialog. The enable button
 * calls onEnableLocationSettingsClicked, and the dialog reuses the permission dialog's enable and
 * cancel labels.
 */
package location.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.AlertDialog
import resources.StringIds

@Composable
fun EnableLocationSettingsDialog(onDismissRequest: () -> Unit, onEnableLocationSettingsClicked: () -> Unit) {
	AlertDialog(
		onDismissRequest = onDismissRequest,
		title = stringResource(StringIds.enableLocationSettingsTitle),
		text = stringResource(StringIds.enableLocationSettingsText),
		confirmButtonText = stringResource(StringIds.enableLocationButton),
		onConfirm = onEnableLocationSettingsClicked,
		dismissButtonText = stringResource(StringIds.cancel)
	)
}
