/*
 * Builds a scrollable travel-ID form: a document-type dropdown, a photo picker, and then either a
 * read-only summary or an editable form with a continue button. State comes in through viewState
 * and documentParams, and every change goes out through callbacks. The caller therefore owns all
 * state and must pass back updated values for the screen to change. The selected type's origin
 * picks the branch: QR_CODE gives the read-only view and no continue button, while any other
 * origin, or no selection, gives the editable form.
 */
package my

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.PhotoCaptureError
import proofs.getStringResId
import app.model2.PhotoSource
import app.options.DocumentTypeOption
import app.passport.DocumentParams
import app.passport.TravelIdViewState
import app.selection.OutlinedDropdownMenuSelectionField
import app.buttons.FilledButton
import app.ui.components.ImageSource
import app.ui.components.PhotoSelectionAndPreviewView
import app.proof.navigation.RecognitionMode
import selector.SelectorItem

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TravelIdFormView(
    modifier: Modifier,
    scrollState: ScrollState,
    viewState: TravelIdViewState,
    documentParams: DocumentParams,
    photoTakeOptions: List<ImageSource>,
    onDocumentTypeSelected: (DocumentTypeOption) -> Unit,
    onDocumentParamsChange: (DocumentParams) -> Unit,
    onContinueClick: () -> Unit,
    isContinueEnabled: Boolean,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onSettingsClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    // verticalScroll comes before padding, so the padding scrolls along with the content and is
    // not fixed around the viewport.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The dropdown is disabled when there is nothing to choose. For example, a list of one
        // option gives size 1, so enabled is false.
        OutlinedDropdownMenuSelectionField(
            items = viewState.documentTypeOptions.map { documentType -> documentType.toDocumentTypeSelectorItem() },
            selectedItem = viewState.selectedType?.toDocumentTypeSelectorItem(),
            onItemSelected = { onDocumentTypeSelected(it.value) },
            label = stringResource(RecognitionMode.documentType),
            enabled = viewState.documentTypeOptions.size > 1
        )
        // The photo picker is always enabled. A cancelled camera is routed to onSettingsClick, not
        // to a cancel callback of its own.
        PhotoSelectionAndPreviewView(
            buttonLabel = stringResource(RecognitionMode.documentPhotos),
            photoTakeOptions = photoTakeOptions,
            photos = viewState.documentPhotos,
            enabled = true,
            onPhotosChanged = onPhotosCaptured,
            onPhotoError = onPhotoCaptureError,
            onCameraCancel = onSettingsClick,
            onGalleryClick = onGalleryClick,
            onScanClick = onScanClick,
        )
        // A null selectedType gives a null origin, which never equals QR_CODE, so the editable
        // branch is shown.
        if (viewState.selectedType?.getOrigin() == DocumentTypeOption.Origin.QR_CODE) {
            ReadOnlyDocumentFormView(
                documentParams = documentParams,
            )
        } else {
            // isLoading is fixed at false here, and origin may be null when no type is selected.
            DocumentForm(
                origin = viewState.selectedType?.getOrigin(),
                documentParams = documentParams,
                countries = viewState.countries,
                isLoading = false,
                onDocumentParamsChange = onDocumentParamsChange,
            )
            // align comes from the Column scope and places the button at the end edge. Without it,
            // the button would follow the column's Start alignment.
            FilledButton(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.End),
                text = stringResource(RecognitionMode.continueButton),
                enabled = isContinueEnabled,
                onClick = onContinueClick,
            )
        }
    }
}

/**
 * Wraps an option as a dropdown entry whose value is the option itself. It must be Composable
 * because stringResource reads from the composition.
 */
@Composable
private fun DocumentTypeOption.toDocumentTypeSelectorItem(): SelectorItem<DocumentTypeOption> =
    SelectorItem(
        value = this,
        label = getStringResId()?.let {
            // An option without a string resource id gets an empty label, not null.
            stringResource(it)
        }.orEmpty()
    )
