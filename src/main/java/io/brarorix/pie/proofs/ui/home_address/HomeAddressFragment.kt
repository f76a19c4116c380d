/*
 * Shows the home address form and links it to HomeAddressViewModel. Edits live in local saveable
 * state that is seeded from the view state. Continue saves them, and the AddressSaved event then
 * leaves the screen. With drafts enabled, pauses in typing push draft data instead. Loading starts
 * in onStart.
 */
package io.brarorix.pie.proofs.ui.home_address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.address2.HomeAddressView
import app.ui.base.BaseComposeFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeAddressFragment : BaseComposeFragment() {

    private val viewModel: HomeAddressViewModel by viewModels()

    override val content: @Composable () -> Unit = {
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        var address by rememberSaveable(state.currentAddressHashCode) {
            mutableStateOf(state.toAddressParams())
        }
        var isSavedAlertShown by remember { mutableStateOf(false) }

        LaunchedEffect(state.currentAddressHashCode, state.isDraftProofDataEnabled) {
            if (!state.isDraftProofDataEnabled) return@LaunchedEffect
            // The effect restarts when the address or the draft flag changes. A value is saved
            // only after 500 ms without edits, and a value equal to the last saved one is skipped.
            snapshotFlow { address }
                .debounce(500L)
                .distinctUntilChanged()
                .collect { viewModel.saveDraftAddressData(it) }
        }

        HomeAddressView(
            addressParams = address,
            viewState = state,
            onAddressParamsChange = { address = it },
            onBackClick = { isChecked -> handleSavedChange(isChecked) { isSavedAlertShown = true } },
            onContinueClick = { viewModel.saveAddress(address) },
            showAlertDialog = isSavedAlertShown,
            onNotSavedDataAlertDialogDismiss = { isSavedAlertShown = false },
            onNotSavedDataAlertDialogConfirm = ::onBackPressed
        )
    }

    // Shows the saved alert when drafts are disabled and the box is checked; otherwise leaves the screen.
    private fun handleSavedChange(isChecked: Boolean, onSaved: () -> Unit) = with(viewModel) {
        // Reads currentState at click time rather than the state captured in composition.
        if (currentState.isDraftProofDataEnabled.not() && isChecked) {
            onSaved()
        } else {
            onBackPressed()
        }
    }

    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is AddressEvent.GenericError -> handleError(event.throwable)
                is AddressEvent.AddressSaved -> onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the countries and the address.
        viewModel.loadCountriesAndAddress()
    }
}
