/*
 * Renders the departure step screen: a region heading, the departure form, an optional photo
 * picker and a save button inside a scrollable column, with a progress overlay and an unsaved-data
 * dialog stacked on top in a Box. All data comes in through viewState and departureFormParams, and
 * every user action is passed out through the callbacks. The only state held here is a flag that
 * tracks whether the form differs from its initial params, and it is handed to onBackClick.
 */
package app.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import photo.NotSavedDataAlertDialog
import app.proof.DepartureData
import app.proof.navigation.RecognitionMode
import app.proofs.departure.DepartureFormParams
import app.proofs.departure.DepartureFormView
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.ImageSource
import app.ui.components.PhotoSelectionAndPreviewView
import app.ui.components.ScrollableColumnWithTopAppBar
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

@Composable
fun DepartureView(
    viewState: DepartureViewState,
    departureFormParams: DepartureFormParams,
    onDepartureParamsChange: (DepartureFormParams) -> Unit,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onGalleryClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: (Boolean) -> Unit,
    onSaveClick: (DepartureData) -> Unit,
    showNotSavedDataAlertDialog: Boolean,
    onNotSavedDataAlertDialogDismiss: () -> Unit,
    onNotSavedDataAlertDialogConfirm: () -> Unit,
) {
    // Recomputed only when the form reports a change, by comparing the new params with
    // viewState.initialDepartureFormParams. Editing a field and then restoring its first value
    // sets it back to false.
    var isDepartureParamsChanged by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        // The back lambda is remembered per onBackClick and reads the flag when pressed, so the
        // caller gets the current changed state rather than the value from the composition that
        // created the lambda.
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(RecognitionMode.departureTitle),
            onBackClick = remember(onBackClick) { { onBackClick(isDepartureParamsChanged) } },
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(viewState.region.regionLabelRes()),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge,
            )
            // Inputs are disabled while a request is running. Each edit is forwarded to the caller
            // before the changed flag is updated.
            DepartureFormView(
                modifier = Modifier.padding(vertical = 16.dp),
                departureFormParams = departureFormParams,
                departureFormMetadata = viewState.departureFormMetadata,
                enabled = !viewState.inProgress,
                yearRange = viewState.yearRange,
                onDepartureParamsChange = {
                    onDepartureParamsChange(it)
                    isDepartureParamsChanged = it != viewState.initialDepartureFormParams
                },
            )
            // The picker appears only once a travel method is chosen and the photo data marks
            // photos as required. Its button text depends on the chosen method.
            if (departureFormParams.method != null && viewState.departurePhotoData.photoRequired) {
                // Both camera and gallery are offered, and cancelling the camera is routed to
                // onSettingsClick.
                PhotoSelectionAndPreviewView(
                    modifier = Modifier.padding(vertical = 8.dp),
                    buttonLabel = stringResource(departureFormParams.method.travelTypeLabelRes()),
                    photoTakeOptions = listOf(ImageSource.PHOTO, ImageSource.GALLERY),
                    photos = viewState.departurePhotoData.photos,
                    enabled = !viewState.inProgress,
                    onPhotosChanged = onPhotosCaptured,
                    onPhotoError = onPhotoCaptureError,
                    onCameraCancel = onSettingsClick,
                    onGalleryClick = onGalleryClick,
                )
            }
            // The weighted spacer pushes the save button to the bottom when the content is shorter
            // than the screen.
            Spacer(modifier = Modifier.weight(1f))
            // A null result from departureDataOf disables saving, so the click handler's null
            // check only covers that same case.
            val departureData = departureDataOf(viewState, departureFormParams)
            FilledButton(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(RecognitionMode.saveButtonLabel),
                enabled = departureData != null && !viewState.inProgress,
                onClick = { departureData?.let(onSaveClick) },
            )
        }
        // Drawn after the column inside the Box, so it covers the form while a request is in
        // progress.
        if (viewState.inProgress) {
            FullScreenProgressIndicator()
        }
        // Visibility is controlled entirely by the caller. Dismiss and confirm are forwarded
        // without touching any local state.
        if (showNotSavedDataAlertDialog) {
            NotSavedDataAlertDialog(
                onDismissRequest = onNotSavedDataAlertDialogDismiss,
                confirmButtonAction = onNotSavedDataAlertDialogConfirm
            )
        }
    }
}

/**
 * Only CAR has its own label. Train, boat and flight share the generic transport label.
 */
private fun TravelTypeOption.travelTypeLabelRes(): Int = when (this) {
    TravelTypeOption.CAR -> RecognitionMode.carLabel
    TravelTypeOption.TRAIN,
    TravelTypeOption.BOAT,
    TravelTypeOption.FLIGHT -> RecognitionMode.transportLabel
}

/**
 * NO and JP get their own heading. Every other region, including OTHER, shares one label.
 */
private fun Region.regionLabelRes(): Int = when (this) {
    Region.DK,
    Region.SE,
    Region.FI,
    Region.AT,
    Region.NL,
    Region.OTHER -> RecognitionMode.otherRegionLabel
    Region.NO -> RecognitionMode.noRegionLabel
    Region.JP -> RecognitionMode.jpRegionLabel
}
