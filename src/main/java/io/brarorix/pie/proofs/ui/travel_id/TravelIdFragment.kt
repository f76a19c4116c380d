/*
 * Runs a Compose screen for entering a travel document, wiring the view's callbacks to a view
 * model keyed by the proof id from the navigation arguments. The view model's viewState seeds a
 * local, saveable copy of the document that the user edits, and when drafts are enabled, edits
 * that stay stable are sent back as drafts. Photos come from the camera, the gallery or a passport
 * scan, and gallery images are also decoded as a QR code or a passport, depending on the selected
 * type's origin. One-off events from the view model either close the screen after a save or show
 * an error.
 */
package io.brarorix.pie.proofs.ui.travel_id

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.user.Passport
import app.camera.PhotoCaptureError
import io.brarorix.pie.proofs.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialog.GenericAnimatedDialog.DialogType
import app.options.DocumentTypeOption
import app.passport.TravelIdFragmentArgs
import app.scan.CodeScanner
import app.ui.base.BaseComposeFragment
import app.ui.support.PhotoPicker
import app.ui2.openAppDetailsSettings
import my.TravelIdView
import passport2.PassportUriScanner

class TravelIdFragment : BaseComposeFragment()  {

  private val argsViewModel: TravelIdFragmentArgs by navArgs()

  private val travelIdViewModel: TravelIdViewModel by viewModel {
    parametersOf(argsViewModel.documentTypeProofId)
  }

  private val photoPicker: PhotoPicker = get { parametersOf(this) }

  private val qrCodeDecoder by inject<CodeScanner>()

  private val passportScanner by inject<PassportUriScanner>()

  override val content: @Composable () -> Unit = {
    val documentStore by travelIdViewModel.viewState.collectAsStateWithLifecycle()
    val displayedDocument = rememberSaveable(documentStore.currentDocumentWrapperHashCode()) {
      mutableStateOf(documentStore.toDisplayState())
    }
    val showUnsavedDialog = remember { mutableStateOf(false) }

    // Saves edits as a draft once they have been stable for 500 ms
    LaunchedEffect(documentStore.currentDocumentWrapperHashCode(), documentStore.isDraftProofDataEnabled) {
      // When drafts are off, no draft is ever written; a change of document or flag restarts this
      // effect and cancels the previous collector.
      if (!documentStore.isDraftProofDataEnabled) return@LaunchedEffect
      snapshotFlow { displayedDocument.value }
        .debounce(500L)
        .distinctUntilChanged()
        .collect { travelIdViewModel.saveDraftDocumentData(it) }
    }

    TravelIdView(
      viewState = documentStore,
      documentParams = displayedDocument.value,
      showTopAppBar = true,
      onDocumentParamsChange = { displayedDocument.value = it },
      onPhotosCaptured = travelIdViewModel::addPhotos,
      onPhotoCaptureError = ::onPhotoCaptureError,
      onDocumentTypeSelected = travelIdViewModel::setDocumentType,
      onBackClick = { valid -> continueIfValid(valid) { showUnsavedDialog.value = true } },
      onContinueClick = {
        travelIdViewModel.saveTravelId(argsViewModel.documentTypeProofId, displayedDocument.value)
      },
      onSettingsClick = this::openAppDetailsSettings,
      onGalleryClick = { openPhotoPicker() },
      onScanSuccess = { passport, photo -> onScanSuccess(passport, photo) },
      onScannerError = { handleError(it) },
      onQrCodeScanned = ::onQrCodeDecoded,
      onQrCodeScanFailure = { handleError(it) },
      showNotSavedDialog = showUnsavedDialog.value,
      onNotSavedDataAlertDialogDismiss = { showUnsavedDialog.value = false },
      onNotSavedDataAlertDialogConfirm = ::onBackPressed,
    )
  }

  /**
   * A DocumentSaved event leaves the screen the same way the not-saved dialog's confirm does.
   */
  override suspend fun collectEvents() {
    travelIdViewModel.events.collect {
      when (it) {
        is TravelIdState.DocumentSaved -> onBackPressed()
        is TravelIdState.GenericError -> handleError(it.throwable)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(passportScanner)
  }

  override fun onStart() {
    super.onStart()
    // onStart runs again each time the fragment becomes visible, so the initial type data is
    // requested on every return, not only on first creation.
    travelIdViewModel.getInitialDocumentTypeData()
  }

  private fun continueIfValid(valid: Boolean, callback: () -> Unit) {
    // Leaves at once when drafts are enabled or the input is invalid; only valid input with drafts
    // off runs the callback, which in the content opens the not-saved dialog.
    if (travelIdViewModel.currentState.isDraftProofDataEnabled || valid.not()) {
      onBackPressed()
    } else {
      callback()
    }
  }

  private fun onFailedToDecodeQrCode() {
    showDialog(
      DialogType.GeneralError(
        title = getString(R.string.qr_code_not_found_title),
        message = getString(R.string.qr_code_not_found_message)
      )
    )
  }

  private fun onPhotoCaptureError(error: PhotoCaptureError) {
    handleError(error.error, error.errorMessage)
  }

  private fun onQrCodeDecoded(qrCode: String) {
    travelIdViewModel.onQrCodeDecoded(argsViewModel.orderId, qrCode)
  }

  private fun onScanSuccess(passport: Passport, photo: PhotoSource.PhotoFile?) {
    // The scan's photo is optional; when present, it is added before the passport data is applied.
    if (photo != null) {
      travelIdViewModel.addPhotos(listOf(photo))
    }

    travelIdViewModel.setPassport(passport)
  }

  private fun openPhotoPicker() {
    photoPicker.openPhotoPicker { photoUri ->
      travelIdViewModel.addPhotos(listOf(PhotoSource.PhotoUri(photoUri)))

      // The origin is read from the current state when the picker returns, so a type changed while
      // picking decides which decoder runs; a decoded code follows the same path as a live QR
      // scan.
      if (travelIdViewModel.currentState.selectedType?.getOrigin() == DocumentTypeOption.Origin.QR_CODE) {
        qrCodeDecoder.scanUri(
          context = requireContext(),
          uri = photoUri,
          onDataProcessed = ::onQrCodeDecoded,
          onFailure = ::handleError,
          onEmptyResult = ::onFailedToDecodeQrCode,
        )
      }

      if (travelIdViewModel.currentState.selectedType?.getOrigin() == DocumentTypeOption.Origin.PASSPORT) {
        // A null scan result is ignored, so the passport fields stay unchanged when nothing is
        // recognised.
        passportScanner.scanUri(photoUri) { passport -> passport?.let(travelIdViewModel::setPassport) }
      }
    }
  }

}
