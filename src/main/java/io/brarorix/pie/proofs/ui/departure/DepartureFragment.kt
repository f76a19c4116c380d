/*
 * Shows the departure proof form for one order and connects the view's callbacks to
 * DepartureViewModel. Form input lives in local Compose state, seeded from the view model's
 * initial form params. When drafts are enabled, the input is autosaved after typing pauses.
 * onStart triggers the data load, and collectEvents turns view model events into navigation or
 * error handling.
 */
package io.brarorix.pie.proofs.ui.departure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.departure.DepartureFragmentArgs
import app.departure.DepartureView
import app.model2.PhotoSource
import app.ui.support.PhotoPicker
import app.ui.base.BaseComposeFragment
import app.ui2.openAppDetailsSettings
import app.camera.PhotoCaptureError
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DepartureFragment : BaseComposeFragment() {

    private val args by navArgs<DepartureFragmentArgs>()
    /**
     * The view model gets its parameters, region and expected exit proof id, from the navigation
     * arguments.
     */
    private val viewModel: DepartureViewModel by viewModel {
        parametersOf(args.region, args.expectedExitProofId)
    }
    /**
     * Resolved when the fragment is constructed, with the fragment itself passed as the parameter.
     */
    private val photoCapture: PhotoPicker = get { parametersOf(this) }

    override val content: @Composable () -> Unit = {
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        // Use rememberSaveable for form state to preserve across config changes
        // Keyed on the initial params so it resets when they change
        var formParams by rememberSaveable(state.initialDepartureFormParams.hashCode()) {
            mutableStateOf(state.initialDepartureFormParams)
        }

        // Use remember since this flag should reset on config changes
        var savingDeparture by remember { mutableStateOf(false) }

        // Autosave draft data
        LaunchedEffect(state.initialDepartureFormParams, state.isDraftProofDataEnabled) {
            // The effect restarts when either key changes, cancelling the earlier collection. With
            // drafts disabled nothing is autosaved.
            if (!state.isDraftProofDataEnabled) return@LaunchedEffect

            // The debounce means a draft is saved only after 500 ms without a change. Edits within
            // that window save just the last value, and a settled value equal to the previous one
            // is not saved again.
            snapshotFlow { formParams }
                .debounce(500L)
                .distinctUntilChanged()
                .collect { formData ->
                    viewModel.saveDraftDepartureData(formData)
                }
        }

        DepartureView(
            viewState = state,
            departureFormParams = formParams,
            onDepartureParamsChange = {
                viewModel.updatePhotoIfNeeded(formParams, it)
                formParams = it
            },
            onPhotosCaptured = { viewModel.addPhotos(it) },
            onPhotoCaptureError = ::onPhotoCaptureError,
            onGalleryClick = ::openPhotoPicker,
            onSettingsClick = { openAppDetailsSettings() },
            onBackClick = {
                handleBackRequest(it) { savingDeparture = true }
            },
            onSaveClick = { viewModel.saveDeparture(args.orderId, it) },
            showNotSavedDataAlertDialog = savingDeparture,
            onNotSavedDataAlertDialogDismiss = { savingDeparture = false },
            onNotSavedDataAlertDialogConfirm = ::onBackPressed,
        )
    }

    /**
     * DepartureSaved leaves the screen through onBackPressed. GenericError is routed to
     * handleError.
     */
    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is DepartureState.DepartureSaved -> onBackPressed()
                is DepartureState.GenericError -> handleError(event.throwable)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The data is reloaded on every start, including when the user returns from the settings
        // screen.
        viewModel.loadDepartureData(args.orderId)
    }

    /**
     * The flag comes from the view. The confirm callback, which shows the unsaved-data dialog,
     * runs only when drafts are disabled and the flag is true. In every other case the screen
     * closes at once.
     */
    private fun handleBackRequest(savingDeparture: Boolean, onConfirmed: () -> Unit) {
        if (!viewModel.currentState.isDraftProofDataEnabled && savingDeparture) {
            onConfirmed()
        } else {
            onBackPressed()
        }
    }

    private fun onPhotoCaptureError(error: PhotoCaptureError) {
        handleError(error.error, error.errorMessage)
    }

    private fun openPhotoPicker() {
        // The single picked URI is wrapped in a one-item list so it goes through the same
        // addPhotos path as camera captures.
        photoCapture.openPhotoPicker { photoUri ->
            viewModel.addPhotos(listOf(PhotoSource.PhotoUri(photoUri)))
        }
    }
}
