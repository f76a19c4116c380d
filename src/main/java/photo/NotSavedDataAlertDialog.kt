/*
 * Shows an alert about unsaved data. Confirming runs confirmButtonAction, dismissing runs
 * onDismissRequest, and all texts come from string resources.
 */
package photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.proof.navigation.R
import app.ui.components.AlertDialog

@Composable
fun NotSavedDataAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButtonAction: () -> Unit
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = stringResource(id = R.string.not_saved_data_dialog_title),
    text = stringResource(id = R.string.not_saved_data_dialog_text),
    confirmButtonText = stringResource(id = R.string.confirm),
    onConfirm = confirmButtonAction
)
