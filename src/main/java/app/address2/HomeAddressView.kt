/*
 * Draws the address form screen with a back button, a continue button, a full-screen progress
 * overlay while inProgress is true, and an optional unsaved-data dialog. The address itself is
 * held by the caller: edits go up through onAddressParamsChange and come back as addressParams.
 * The only local state is alertShown, which tracks whether the latest edit differs from the saved
 * address. It is passed to the back click and also helps decide whether continue is enabled.
 */
package app.address2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.resources.R
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.ScrollableColumnWithTopAppBar
import photo.NotSavedDataAlertDialog

@Composable
fun HomeAddressView(
    addressParams: AddressParams,
    viewState: HomeAddressViewState,
    onAddressParamsChange: (AddressParams) -> Unit,
    onBackClick: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    showAlertDialog: Boolean,
    onNotSavedDataAlertDialogDismiss: () -> Unit,
    onNotSavedDataAlertDialogConfirm: () -> Unit,
) {
    // remember keeps this value across recompositions but not across configuration changes, so
    // after the activity is recreated it starts as false until the next edit.
    var alertShown by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        // The back click passes alertShown up, so the caller learns whether the form holds edits
        // that differ from the saved address.
        ScrollableColumnWithTopAppBar(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            title = stringResource(id = R.string.proof2_select_your_address),
            onBackClick = { onBackClick(alertShown) }
        ) {
            // Each edit is compared with viewState.toAddressParams() using equals. For example,
            // changing the city and then typing the saved value back sets alertShown to false
            // again. The form is disabled while inProgress is true.
            HomeAddressFormView(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                addressParams = addressParams,
                countries = viewState.countries ?: emptyList(),
                isEnabled = !viewState.inProgress,
                onAddressParamsChange = { newAddressParams: AddressParams ->
                    onAddressParamsChange(newAddressParams)
                    alertShown = viewState.toAddressParams() != newAddressParams
                }
            )
            // A weight of 1 takes the leftover column height, so the button sits at the bottom
            // when the form is short.
            Spacer(modifier = Modifier.weight(1.0f))
            FilledButton(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.proof2_select_your_address_continue),
                enabled = isSubmitEnabled(viewState, addressParams, alertShown),
                onClick = onContinueClick
            )
        }

        if (viewState.inProgress) {
            FullScreenProgressIndicator()
        }

        if (showAlertDialog) {
            NotSavedDataAlertDialog(
                onDismissRequest = onNotSavedDataAlertDialogDismiss,
                confirmButtonAction = onNotSavedDataAlertDialogConfirm
            )
        }
    }
}

// Submitting needs draft data enabled or an edited form, no running request and valid params.
private fun isSubmitEnabled(
    viewState: HomeAddressViewState,
    addressParams: AddressParams,
    alertShown: Boolean
): Boolean {
    // For example, a valid but unedited form with draft data disabled leaves the button disabled.
    return (viewState.isDraftProofDataEnabled ||
            alertShown) &&
            !viewState.inProgress &&
            addressParams.isValid
}
