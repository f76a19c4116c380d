/*
 * Asks for location permission through the shared AlertDialog. The enable button calls
 * onEnableLocationPermissionClicked, a cancel label is shown, and onDismissRequest handles
 * dismissal. All texts come from string resources.
 */
package location.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.AlertDialog
import resources.StringIds

@Composable
fun EnableLocationPermissionDialog(onDismissRequest: () -> Unit, onEnableLocationPermissionClicked: () -> Unit) {
	AlertDialog(
		onDismissRequest = onDismissRequest,
		title = stringResource(StringIds.enableLocationPermissionTitle),
		text = stringResource(StringIds.enableLocationPermissionText),
		confirmButtonText = stringResource(StringIds.enableLocationButton),
		onConfirm = onEnableLocationPermissionClicked,
		dismissButtonText = stringResource(StringIds.cancel)
	)
}
