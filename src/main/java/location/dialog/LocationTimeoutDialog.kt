/*
 * Tells the user that locating timed out, using AlertDialog with only a title, text and
 * onDismissRequest, and no button handlers.
 */
package location.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.AlertDialog
import resources.StringIds

@Composable
fun LocationTimeoutDialog(onDismissRequest: () -> Unit) {
	AlertDialog(
		onDismissRequest = onDismissRequest,
		title = stringResource(StringIds.locationTimeoutTitle),
		text = stringResource(StringIds.locationTimeoutText)
	)
}
