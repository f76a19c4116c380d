/*
 * Shows a camera while no upload is in progress, and during an upload shows the photo being
 * uploaded, if any, under a full-screen progress indicator. The camera's callbacks come from the
 * caller and are passed on unchanged. Its info click sets a local flag that opens a modal bottom
 * sheet with a title and an illustration. When the sheet is dismissed, it first animates hidden
 * and only then clears the flag through onDismiss.
 */
package app.receipt2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model2.PhotoSource
import app.camera.PhotoCaptureError
import photos.upload.PhotosUploadViewState
import app.camera.Camera
import app.proofs.R
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image

@Composable
public fun ReceiptStickerView(
  viewState: PhotosUploadViewState,
  onPhotosCaptured: (List<PhotoSource>) -> Unit,
  onPhotoCaptureError: (PhotoCaptureError) -> Unit,
  onBackClick: () -> Unit,
  onSettingsClick: () -> Unit,
): Unit {
  Box(modifier = Modifier.background(color = MaterialTheme.colorScheme.background).fillMaxSize()) {
    // showInfo is remembered inside this branch, so it leaves composition when an upload starts
    // and is false again when the camera comes back.
    if (!viewState.inProgress) {
      var showInfo by remember { mutableStateOf(value = false) }
      Camera(onPhotoCaptureError = onPhotoCaptureError, onPhotosCaptured = onPhotosCaptured, onBackClick = onBackClick, onSettingsClick = onSettingsClick, onInfoClick = {
        showInfo = true
      }, infoIconRes = R.drawable.ic_receipt_sticker, infoText = stringResource(id = R.string.receipt_sticker_title)) {
        // The sheet goes in Camera's trailing content lambda only while showInfo is true; clearing
        // the flag from onDismiss removes it from composition.
        if (showInfo) {
          ReceiptStickerInfoSheet(onDismiss = {
            showInfo = false
          })
        }
      }
    } else {
      val photoToUpload = viewState.photoToUpload
      // With no photo to upload, only the progress indicator is drawn over the background.
      if (photoToUpload != null) {
        Image(photo = photoToUpload, modifier = Modifier.fillMaxSize())
      }
      FullScreenProgressIndicator()
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReceiptStickerInfoSheet(onDismiss: () -> Unit): Unit {
  val scope = rememberCoroutineScope()
  // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded stop.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  // Dismiss requests go through hideInfoSheet so the hide animation runs before the flag is
  // cleared; the top corners keep the theme's extraLarge radius while the bottom ones are square.
  ModalBottomSheet(onDismissRequest = {
    hideInfoSheet(scope = scope, sheetState = sheetState, onDismiss = onDismiss)
  }, sheetState = sheetState, shape = MaterialTheme.shapes.extraLarge.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)), containerColor = MaterialTheme.colorScheme.surface, dragHandle = null) {
    ReceiptStickerInfoSheetContent()
  }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hideInfoSheet(
  scope: CoroutineScope,
  sheetState: SheetState,
  onDismiss: () -> Unit,
): Unit {
  // hide() suspends while the sheet animates out; the completion handler calls onDismiss only if
  // the sheet is no longer visible, so an interrupted hide leaves showInfo set.
  scope.launch {
    sheetState.hide()
  }.invokeOnCompletion(handler = {
    if (!sheetState.isVisible) {
      onDismiss()
    }
  })
}

@Composable
private fun ReceiptStickerInfoSheetContent(): Unit {
  Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
    Text(text = stringResource(id = R.string.receipt_sticker_info_title), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
    // FillWidth scales the illustration to the column's width and keeps its aspect ratio.
    Image(painter = painterResource(id = R.drawable.receipt_sticker_info), contentDescription = "", modifier = Modifier.padding(top = 16.dp).fillMaxWidth(), contentScale = ContentScale.FillWidth)
  }
}
