/*
 * A base Compose screen for entering passport data. It draws TravelIdView from the
 * PassportViewModel state and keeps a local, editable copy of the document. Edits, photos and scan
 * results are passed back to the view model. Each onStart reloads the initial data. A view-model
 * error event goes to handleError, and a saved-document event calls the subclass's
 * onSkipRequested. Subclasses also decide whether photos are enabled.
 */
package io.brarorix.pie.proofs.ui.passport

import android.os.Bundle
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
import app.ui.base.BaseComposeFragment
import app.options.DocumentTypeOption
import io.brarorix.pie.common.domain.model.PhotoObject
import io.brarorix.pie.common.domain.model.user.Passport
import app.camera.PhotoCaptureError
import io.brarorix.pie.proofs.ui.travel_id.TravelIdState
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.ui.support.PhotoPicker
import passport2.PassportUriScanner
import settings.openAppSettings
import app.passport.form.PassportViewModel
import my.TravelIdView

abstract class BasePassportFragmentV2 : BaseComposeFragment() {

    private val viewModel: PassportViewModel by viewModels()

    /**
     * Resolved through Koin while the fragment is being built, with the fragment passed as a
     * parameter. The scanner below is instead created on first use.
     */
    private val photoCapturer: PhotoPicker = get { parametersOf(this) }
    private val photoProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PassportUriScanner>()
    }

    protected abstract fun onSkipRequested()

    override fun getLifecycleObserver(): @Composable () -> Unit = content

    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is TravelIdState.GenericError -> {
                    handleError(event.throwable)
                }

                is TravelIdState.DocumentSaved -> {
                    onSkipRequested()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Reading the lazy scanner here creates it and adds it as a lifecycle observer before any
        // picker result can reach scanUri.
        lifecycle.addObserver(photoProcessor)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first one, so coming back to the screen reloads
        // the data.
        viewModel.getInitialPassportData()
    }

    override val content: @Composable () -> Unit = {
        val state by viewModel.state.collectAsStateWithLifecycle()
        var document by rememberSaveable(state.currentDocumentWrapperHashCode) {
            mutableStateOf(state.toDisplayState())
        }
        var isScanDialogShown by remember { mutableStateOf(false) }

        // Saves the edited document as a draft once input has settled.
        LaunchedEffect(state.currentDocumentWrapperHashCode, state.isDraftProofDataEnabled) {
            // The effect restarts when either key changes. With drafts disabled it returns right
            // away and collects nothing.
            if (!state.isDraftProofDataEnabled) return@LaunchedEffect
            // Three keystrokes 100 ms apart produce a single save, 500 ms after the last one.
            // distinctUntilChanged skips a document equal to the one just saved.
            snapshotFlow { document }
                .debounce(500L)
                .distinctUntilChanged()
                .collect { draftDocument -> viewModel.saveDraftPassportData(draftDocument) }
        }

        TravelIdView(
            state = state,
            document = document,
            isPhotoEnabled = isPhotoEnabled(),
            onDocumentChanged = { document = it },
            onPhotosAdded = viewModel::addPhotos,
            onPhotoCaptureError = ::onPhotoCaptureError,
            onPhotoDeleted = {},
            onPhotoCaptureRequested = { capture ->
                onCaptureRequested(
                    capture = capture,
                    onAllowed = { isScanDialogShown = true },
                )
            },
            onOk = { viewModel.savePassport(document) },
            onOpenAppSettingsClick = this::openAppSettings,
            onPhotoPickerClick = ::openPhotoPicker,
            onPassportRead = ::onScanSuccess,
            onPassportRecognizeFailure = ::handleError,
            onReadNfc = {},
            onNfcCanceledByUser = {},
            isScanDialogShown = isScanDialogShown,
            onScanDialogHide = { isScanDialogShown = false },
            onGoBackClick = ::onBackPressed,
        )
    }

    private fun onCaptureRequested(capture: Boolean, onAllowed: () -> Unit) {
        // The scan dialog opens only when capture is true and drafts are disabled. In every other
        // case the screen goes back.
        if (viewModel.currentState.isDraftProofDataEnabled || !capture) {
            onBackPressed()
            return
        }
        onAllowed()
    }

    private fun onPhotoCaptureError(error: PhotoCaptureError) {
        handleError(error.key, error.message)
    }

    private fun onScanSuccess(passport: Passport, photo: PhotoObject.PhotoFile?) {
        // A scanned photo, if present, is added before the passport fields are applied.
        photo?.let { viewModel.addPhotos(listOf(it)) }
        viewModel.setPassport(passport)
    }

    private fun openPhotoPicker() {
        photoCapturer.openPhotoPicker { photoUri ->
            viewModel.addPhotos(listOf(PhotoObject.PhotoUri(photoUri)))
            // The photo is always added. Auto-scanning runs only for a passport-origin type, so a
            // null selectedType skips it.
            if (viewModel.currentState.selectedType?.origin == DocumentTypeOption.Origin.PASSPORT) {
                photoProcessor.scanUri(photoUri, viewModel::setPassport)
            }
        }
    }

    protected abstract fun isPhotoEnabled(): Boolean
}
