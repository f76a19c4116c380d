/*
 * Builds a travel-ID entry screen in Jetpack Compose, where a Box stacks a form column under
 * full-screen layers: a QR scanner, a passport scanner, a progress indicator and an unsaved-data
 * dialog. Three remembered flags hold local state. The form's scan button sets one of two scanner
 * flags, chosen by the selected document origin, and each scanner clears its own flag when it
 * closes or succeeds. Edits to the document parameters go out through a callback, and the third
 * flag is recomputed so the back button can report whether anything changed. The origin also picks
 * the capture options offered, through getCaptureSources.
 */
package my

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.camera.PhotoCaptureError
import app.camera.QrCodeScanCamera
import app.model2.PhotoSource
import app.options.DocumentTypeOption
import app.passport.DocumentParams
import app.passport.TravelIdViewState
import app.proof.navigation.RecognitionMode
import app.topappbar.MediumTopAppBar
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.ImageSource
import io.brarorix.pie.common.domain.model.user.Passport
import seltazo.PassportScanner
import photo.NotSavedDataAlertDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelIdView(
    viewState: TravelIdViewState,
    documentParams: DocumentParams,
    showTopAppBar: Boolean,
    onDocumentParamsChange: (DocumentParams) -> Unit,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onDocumentTypeSelected: (DocumentTypeOption) -> Unit,
    onBackClick: (isDirty: Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onScanSuccess: (data: Passport, photoStatus: PhotoSource.PhotoFile?) -> Unit,
    onScannerError: (Throwable) -> Unit,
    onQrCodeScanned: (String) -> Unit,
    onQrCodeScanFailure: (Throwable) -> Unit,
    showNotSavedDialog: Boolean,
    onNotSavedDataAlertDialogDismiss: () -> Unit,
    onNotSavedDataAlertDialogConfirm: () -> Unit,
) {
    // These flags are kept across recompositions by remember but not by rememberSaveable, so a
    // configuration change resets them and closes any open scanner.
    val displayPassportInstructionsState = remember { mutableStateOf(false) }
    val displayQrCodeScannerState = remember { mutableStateOf(false) }
    // This flag is true when the edited params differ from viewState.toDisplayState(). It is only
    // passed to onBackClick and does not show the dialog itself, which follows showNotSavedDialog.
    val displayNotSavedDataAlertDialogState = remember { mutableStateOf(false) }

    val formScrollState = rememberScrollState()

    // With exitUntilCollapsed, the medium app bar shrinks as the form scrolls up and expands again
    // only once the form is back at its top.
    val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        val columnModifier = Modifier.fillMaxSize()
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            var formModifier = Modifier.fillMaxWidth()

            // The form gets the nested-scroll connection only when the bar is shown, so without
            // the bar its scrolling drives nothing else.
            if( showTopAppBar) {
                formModifier = formModifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                val topAppBarTitle = stringResource(RecognitionMode.TRAVEL_ID)
                MediumTopAppBar(
                    title = topAppBarTitle,
                    onBackClick = { onBackClick(displayNotSavedDataAlertDialogState.value )},
                    scrollBehavior = topAppBarScrollBehavior,
                )
            }

            val documentTypeOption = viewState.selectedType
            val imageSources: List<ImageSource> = getCaptureSources(documentTypeOption?.getOrigin())
            // Continue needs all three conditions. For example, complete params with one photo
            // still stay disabled while inProgress is true.
            val canContinue = documentParams.isCompleteFor(viewState.selectedType?.getOrigin())
                    && viewState.documentPhotos.isNotEmpty()
                    && !viewState.inProgress
            TravelIdFormView(
                modifier = formModifier,
                scrollState = formScrollState,
                viewState = viewState,
                documentParams = documentParams,
                photoTakeOptions = imageSources,

                onDocumentTypeSelected = onDocumentTypeSelected,
                onDocumentParamsChange = {
                    onDocumentParamsChange(it)
                    displayNotSavedDataAlertDialogState.value = viewState.toDisplayState() != it
                },
                onContinueClick = onContinueClick,
                isContinueEnabled = canContinue,

                onPhotosCaptured = onPhotosCaptured,
                onPhotoCaptureError = onPhotoCaptureError,

                onSettingsClick = onSettingsClick,
                onGalleryClick = onGalleryClick,

                onScanClick = {
                    when (viewState.selectedType?.getOrigin()) {
                        DocumentTypeOption.Origin.PASSPORT -> displayPassportInstructionsState.value =
                            true

                        DocumentTypeOption.Origin.QR_CODE -> displayQrCodeScannerState.value = true
                        else -> Unit
                    }
                },
            )
        }

        // The scanner layers come after the column inside the Box, so they are drawn over the
        // form.
        if (displayQrCodeScannerState.value) {
            QrCodeScanCamera(
                onCameraCloseRequest = {
                    displayQrCodeScannerState.value = false
                },
                onSettingsClick = onSettingsClick,
                onDataProcessed = {
                    onQrCodeScanned(it)
                    displayQrCodeScannerState.value = false
                },
                onFailedToProcess = onQrCodeScanFailure,
            )
        }

        if (displayPassportInstructionsState.value) {
            PassportScanner(
                onBackClick = {
                    displayPassportInstructionsState.value = false
                },
                onScanSuccess = { passport, photo ->
                    onScanSuccess(passport, photo)
                    displayPassportInstructionsState.value = false
                },
                onScannerError = {
                    onScannerError(it)
                    displayPassportInstructionsState.value = false
                },
            )
        }

        // Because it is placed after both scanners, the progress indicator covers them as well as
        // the form.
        if (viewState.inProgress) {
            FullScreenProgressIndicator()
        }

        if (showNotSavedDialog) {
            NotSavedDataAlertDialog(onNotSavedDataAlertDialogDismiss, onNotSavedDataAlertDialogConfirm)
        }
    }
}

/**
 * With a null origin, meaning no document type is selected yet, this returns an empty list, so the
 * form offers no capture options.
 */
private fun getCaptureSources(origin: DocumentTypeOption.Origin?): List<ImageSource> =
    when (origin) {
        DocumentTypeOption.Origin.PASSPORT -> listOf(
            ImageSource.SCAN,
            ImageSource.PHOTO,
            ImageSource.GALLERY,
        )

        DocumentTypeOption.Origin.QR_CODE -> listOf(ImageSource.SCAN, ImageSource.GALLERY)
        DocumentTypeOption.Origin.NON_PASSPORT -> listOf(ImageSource.PHOTO, ImageSource.GALLERY)
        else -> emptyList()
    }
