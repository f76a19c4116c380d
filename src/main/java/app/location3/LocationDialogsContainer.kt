/*
 * Draws a full-screen overlay with a progress indicator and location prompts, chosen by flags in
 * LocationViewState. Each flag is checked on its own, so several can show at once.
 */
package app.location3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.FullScreenProgressIndicator
import location.dialog.EnableLocationPermissionDialog
import location.dialog.EnableLocationSettingsDialog
import location.dialog.LocationTimeoutDialog
import location.dialog.TurnOffAirplaneModeDialog

@Composable
fun LocationDialogsContainer(
    locationViewState: LocationViewState,
    dismissDialog: () -> Unit,
    onTurnOffAirplaneModeClicked: () -> Unit,
    onEnableLocationSettingsClicked: () -> Unit,
    onEnableLocationPermissionClicked: () -> Unit
) {
    // The Box fills the screen so the spinner and dialogs stack over the same area, with later
    // children drawn on top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (locationViewState.inProgress) {
            FullScreenProgressIndicator()
        }
        if (locationViewState.isAirplaneMode) {
            // The confirm action calls dismissDialog first, then the caller's handler, so the
            // state can clear before the user acts.
            TurnOffAirplaneModeDialog(
                dismissDialog
            ) { dismissDialog(); onTurnOffAirplaneModeClicked() }
        }
        if (locationViewState.isLocationDisabled) {
            EnableLocationSettingsDialog(
                dismissDialog
            ) { dismissDialog(); onEnableLocationSettingsClicked() }
        }
        if (locationViewState.isLocationPermissionDenied) {
            EnableLocationPermissionDialog(
                dismissDialog
            ) { dismissDialog(); onEnableLocationPermissionClicked() }
        }
        if (locationViewState.fetchLocationTimeout) {
            // This dialog gets only dismissDialog and offers no follow-up action.
            LocationTimeoutDialog(dismissDialog)
        }
    }
}
