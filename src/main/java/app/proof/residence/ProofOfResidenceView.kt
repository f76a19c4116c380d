/*
 * Draws the proof-of-residence screen from a view state: a scrollable column with description
 * text, a photo picker and a save button, plus a dimmed spinner overlay while an upload runs. The
 * composable keeps no state of its own. Each user action goes out through a callback, and the
 * caller is expected to send back an updated view state.
 */
package app.proof.residence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.camera.PhotoCaptureError
import app.ui.components.HtmlText
import app.ui.components.ImageSource
import app.ui.components.PhotoSelectionAndPreviewView
import app.ui.components.ScrollableColumnWithTopAppBar
import app.model2.PhotoSource
import resources.R

@Composable
fun ProofOfResidenceView(
    viewState: ProofOfResidenceViewState,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onGalleryClick: () -> Unit,
    onSaveClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Box(
        Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
    ) {
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.proof_of_residence_title),
            onBackClick = onBackClick
        ) {
            HtmlText(
                modifier = Modifier
                    .padding(top = 16.dp),
                textRes = if (viewState.isJapanOrder) {
                    R.string.proof_of_residence_description_japan
                } else {
                    R.string.proof_of_residence_description
                },
                style = MaterialTheme.typography.body1
            )
            PhotoSelectionAndPreviewView(
                modifier = Modifier
                    .padding(vertical = 24.dp),
                buttonLabel = stringResource(R.string.proof_of_residence_photos_title),
                photoTakeOptions = listOf(ImageSource.PHOTO, ImageSource.GALLERY),
                photos = viewState.photos,
                enabled = !viewState.uploadInProgress,
                onPhotosChanged = onPhotosCaptured,
                onPhotoError = onPhotoCaptureError,
                onGalleryClick = onGalleryClick
            )

            // The weighted spacer takes up leftover vertical space before the save button.
            Spacer(Modifier.weight(1f))
            FilledButton(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.proof_of_residence_save),
                enabled = viewState.canSubmit,
                onClick = onSaveClick
            )
        }
        // While an upload runs, a layer the size of the outer Box is drawn in the surface colour
        // at 30% opacity, with a 40dp spinner at its centre. It is declared after the column
        // inside the Box, so it is drawn on top of the column.
        if (viewState.uploadInProgress) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colors.surface.copy(alpha = 0.3F))
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(40.dp, 40.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}
