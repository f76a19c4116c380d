/*
 * Decodes a Base64 image into a bitmap and shows it in a rounded card with a share button and a
 * caption. A remembered boolean drives a full-screen preview dialog. Tapping the image sets it to
 * true, and the dialog's close action sets it to false, which drops the dialog on the next
 * recomposition. One painter built from the bitmap serves both the card and the dialog, and the
 * share callback gets the same bitmap. The decoding runs again only when the input string changes.
 */
package esim.install

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.StringIds
import app.res.ViewIds
import app.compose.util.clickableWithRipple
import app.ui.components.FullScreenDialog
import app.buttons.IconButton
import app.buttons.RoundIconButton
import yp.DrawableIds
import androidx.compose.material3.MaterialTheme

@Composable
internal fun qrCodeInstallContent(modifier: Modifier = Modifier, qrCodeAsBase64: String, onShareQrCodeClick: (Bitmap) -> Unit) {
  val bitmap = rememberQrCodeBitmap(qrCodeAsBase64)
  // Keyed on the bitmap, so a new painter is built only when a different string yields a new
  // bitmap.
  val bitmapPainter = remember(bitmap) { BitmapPainter(bitmap.asImageBitmap()) }
  // Plain remember keeps this flag only while the composable stays in the composition, so it is
  // not restored after a configuration change.
  val isQrCodePreviewVisible = remember { mutableStateOf(value = false) }

  Column(
    modifier = modifier
      .clip(MaterialTheme.shapes.medium)
      .background(MaterialTheme.colorScheme.surface)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    Box(modifier = Modifier.fillMaxWidth()) {
      // The image is square and centred at 60% of the width, and the top padding leaves room for
      // the share icon in the top-end corner.
      Image(
        modifier = Modifier
          .padding(top = 16.dp)
          .fillMaxWidth(0.6f)
          .aspectRatio(1f)
          .clickableWithRipple(onClick = { updateDialogVisible(isQrCodePreviewVisible, true) })
          .align(Alignment.Center),
        painter = bitmapPainter,
        contentDescription = null,
      )
      // Passes the decoded bitmap, which is the blank fallback bitmap when decoding returned null.
      IconButton(
        modifier = Modifier.align(Alignment.TopEnd),
        icon = ViewIds.shareIcon,
        onClick = { onShareQrCodeClick.invoke(bitmap) },
        tint = MaterialTheme.colorScheme.primary
      )
    }
    Text(
      text = stringResource(StringIds.qrCodeCaption),
      style = MaterialTheme.typography.bodySmall,
      color = MaterialTheme.colorScheme.onSurface
    )
  }
  //Preview of qr code in fullscreen
  if (isDialogVisible(isQrCodePreviewVisible)) {
    fullscreenPreview(
      bitmapPainter,
      {
        updateDialogVisible(isQrCodePreviewVisible, false)
      }
    )
  }
}

@Composable
private fun fullscreenPreview(painter: Painter, onClose: () -> Unit) {
  // The dialog itself and the top-start close button both receive the same onClose.
  FullScreenDialog(onClose) {
    Image(
      modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxWidth(0.7f)
        .aspectRatio(1f)
        .align(Alignment.Center),
      painter = painter,
      contentDescription = null,
    )
    RoundIconButton(
      modifier = Modifier
        .padding(16.dp)
        .align(Alignment.TopStart),
      size = 42.dp,
      color = MaterialTheme.colorScheme.surfaceVariant,
      onClick = onClose,
      icon = DrawableIds.closeIcon,
      iconColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }
}

private fun isDialogVisible(state: MutableState<Boolean>): Boolean = state.value

private fun updateDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
  state.value = visible
}

@Composable
private fun rememberQrCodeBitmap(qrCodeAsBase64: String): Bitmap {
  // A blank 100 by 100 ARGB bitmap, created once and returned whenever decoding yields null.
  val defaultBitmap = remember { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888) }
  return remember(qrCodeAsBase64) {
    // This block runs again only when the input string changes.
    val byteArray = Base64.decode(qrCodeAsBase64, Base64.DEFAULT)
    // Falls back to an empty bitmap when the data is not a decodable image
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) ?: defaultBitmap
  }
}
