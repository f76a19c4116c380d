/*
 * Asks the user to turn off airplane mode through AlertDialog. onConfirm calls
 * onTurnOffAirplaneModeClicked, but unlike the other location dialogs no confirmButtonText is
 * passed here.
 */
package location.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.AlertDialog
import resources.StringIds

@Composable
fun TurnOffAirplaneModeDialog(onDismissRequest: () -> Unit, onTurnOffAirplaneModeClicked: () -> Unit) {
	AlertDialog(
		onDismissRequest = onDismissRequest,
		title = stringResource(StringIds.turnOffAirplaneModeTitle),
		text = stringResource(StringIds.turnOffAirplaneModeText),
		onConfirm = onTurnOffAirplaneModeClicked,
		dismissButtonText = stringResource(StringIds.cancel)
	)
}
