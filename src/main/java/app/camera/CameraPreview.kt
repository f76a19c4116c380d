/*
 * Shows a full-screen CameraX preview with close and info controls at the top and, at the bottom,
 * optional hint text, a row of captured photos, and the capture and done buttons. A single
 * LifecycleCameraController is remembered for the composition. It is bound to the lifecycle in a
 * DisposableEffect and serves both the PreviewView and takePhoto. Each tap on the capture button
 * saves a picture to a file from createPhotoFile; on success, onPhotoCapture and then
 * onPhotoCaptured are called. Binding and capture failures both go to onPhotoCaptureError. The
 * caller owns the photo list: capturedPhotos is only displayed here, and deletions are only
 * reported.
 */
package app.camera

import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import android.graphics.BitmapFactory
import app.model2.PhotoSource
import app.strings.StringIds
import app.ui.bottomsheet.SelectionBottomSheetScope
import app.ui2.createPhotoFile
import photo.CameraPreviewUi
import java.io.File

/**
 * Full-screen CameraX preview. With the capture button shown, each tap saves a photo to a new
 * file and reports it through onPhotoCapture and onPhotoCaptured; with an imageAnalyzer the
 * preview frames also go to the analyzer. Captured photos are shown in a row with a delete action.
 */
@Composable
internal fun CameraPreview(
    onPhotoCapture: (File) -> Unit = {},
    onPhotoCaptureError: (PhotoCaptureError) -> Unit = {},
    onBackClick: () -> Unit = {},
    onDoneClick: (() -> Unit)? = null,
    capturedPhotos: List<PhotoSource> = emptyList(),
    onInfoClick: (() -> Unit)? = null,
    infoIconRes: Int? = null,
    infoText: String? = null,
    bottomSheetContent: (@Composable SelectionBottomSheetScope.() -> Unit)? = null,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    onDeleteClick: (PhotoSource.PhotoFile) -> Unit = {},
    showCaptureButton: Boolean = true,
    onCloseClick: () -> Unit = onBackClick,
    onBackPress: () -> Unit = onBackClick,
    imageAnalyzer: ImageAnalysis.Analyzer? = null,
    onPhotoCaptured: (PhotoSource.PhotoFile) -> Unit = {},
) {
    // remember keeps the same controller across recompositions; creating a new one each time would
    // drop the lifecycle binding and any analyzer set on it.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val controller = remember { LifecycleCameraController(context) }

    // System back goes to onBackPress and the close button to onCloseClick; both default to
    // onBackClick unless the caller passes them.
    BackHandler(onBack = onBackPress)

    // Keyed on lifecycle owner, selector and analyzer, so a change to any of them runs onDispose
    // (clearing the analyzer and unbinding) and then this block again with the new values.
    DisposableEffect(lifecycleOwner, cameraSelector, imageAnalyzer) {
        val executor = ContextCompat.getMainExecutor(context)
        // Without an analyzer, the controller's enabled use cases are left as they are. With one,
        // analysis is enabled alongside capture, and frames are delivered to the analyzer on the
        // main executor.
        if (imageAnalyzer != null) {
            controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.IMAGE_ANALYSIS)
            controller.setImageAnalysisAnalyzer(executor, imageAnalyzer)
        }
        // A selector with no matching camera keeps the controller's current one.
        if (controller.hasCamera(cameraSelector)) {
            controller.cameraSelector = cameraSelector
        }
        // If binding throws, the throwable is wrapped in a PhotoCaptureError and passed on, so the
        // failure reaches the caller instead of propagating out of the effect.
        try {
            controller.bindToLifecycle(lifecycleOwner)
        } catch (t: Throwable) {
            onPhotoCaptureError(PhotoCaptureError(t))
        }
        // Clearing the analyzer and unbinding stop frame delivery and release the camera when the
        // composable leaves, or before the effect reruns with new keys.
        onDispose {
            controller.clearImageAnalysisAnalyzer()
            controller.unbind()
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The factory attaches the shared controller, so the preview shows the same camera that
        // takePhoto captures from.
        AndroidView(
            factory = { PreviewView(it).apply { this.controller = controller } },
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onCloseClick) {
                Text(text = stringResource(id = StringIds.cameraClose), color = Color.White)
            }
            // The info button is present only when a handler is given; it shows infoIconRes when
            // that is set, and otherwise the localized info label.
            if (onInfoClick != null) {
                TextButton(onClick = onInfoClick) {
                    if (infoIconRes != null) {
                        Image(
                            painter = androidx.compose.ui.res.painterResource(id = infoIconRes),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    } else {
                        Text(text = stringResource(id = StringIds.cameraInfo), color = Color.White)
                    }
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (infoText != null) {
                CameraPreviewUi.InfoView(text = infoText)
            }
            if (capturedPhotos.isNotEmpty()) {
                CapturedPhotosRow(photos = capturedPhotos, onDeleteClick = onDeleteClick)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showCaptureButton) {
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .border(4.dp, Color.White, CircleShape)
                            .padding(8.dp)
                            .background(Color.White, CircleShape)
                            .clickable {
                                // createPhotoFile is called on every tap to get the target file.
                                // On success, that same file goes to onPhotoCapture as a File and
                                // to onPhotoCaptured wrapped in PhotoSource.PhotoFile. Capture
                                // errors pass the exception's message as well, which the bind
                                // error above does not.
                                takePhoto(
                                    controller = controller,
                                    file = context.createPhotoFile(),
                                    onSaved = { file ->
                                        onPhotoCapture(file)
                                        onPhotoCaptured(PhotoSource.PhotoFile(file))
                                    },
                                    onError = { onPhotoCaptureError(PhotoCaptureError(it, it.message)) },
                                    context = context
                                )
                            }
                    )
                }
                // Done needs both a handler and at least one captured photo; for example, with
                // onDoneClick set but capturedPhotos empty, the button is hidden.
                if (onDoneClick != null && capturedPhotos.isNotEmpty()) {
                    Button(onClick = onDoneClick) {
                        Text(text = stringResource(id = StringIds.cameraDone))
                    }
                }
            }
        }

        // Drawn last inside the Box, so the sheet content lies above the preview and the controls.
        if (bottomSheetContent != null) {
            BoxScopeContent(this, bottomSheetContent)
        }
    }
}

@Composable
private fun BoxScopeContent(
    boxScope: BoxScope,
    content: @Composable SelectionBottomSheetScope.() -> Unit
) {
    // The anonymous scope delegates BoxScope to the enclosing Box, so the sheet content can align
    // itself within it; it is remembered per boxScope, so recompositions reuse the same object.
    val scope = remember(boxScope) { object : SelectionBottomSheetScope, BoxScope by boxScope {} }
    scope.content()
}

/**
 * Only PhotoSource.PhotoFile entries are drawn; items of any other PhotoSource kind emit nothing.
 */
@Composable
private fun CapturedPhotosRow(
    photos: List<PhotoSource>,
    onDeleteClick: (PhotoSource.PhotoFile) -> Unit
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(photos) { photo ->
            if (photo is PhotoSource.PhotoFile) {
                Box(modifier = Modifier.size(64.dp)) {
                    // Remembered per file, so each image is decoded from disk once rather than on
                    // every recomposition. decodeFile returns null for a file it cannot decode,
                    // and then only the delete mark is shown.
                    val bitmap = remember(photo.file) { BitmapFactory.decodeFile(photo.file.path) }
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Drawn after the image so that it sits on top in the top-right corner; a tap
                    // hands this PhotoFile to onDeleteClick.
                    Text(
                        text = "✕",
                        color = Color.White,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                            .clickable { onDeleteClick(photo) }
                            .padding(horizontal = 6.dp)
                    )
                }
            }
        }
    }
}

/**
 * Saves one picture from the bound controller into file and reports the outcome through onSaved or
 * onError, both run on the main executor.
 */
private fun takePhoto(
    controller: LifecycleCameraController,
    file: File,
    onSaved: (File) -> Unit,
    onError: (ImageCaptureException) -> Unit,
    context: android.content.Context
) {
    controller.takePicture(
        ImageCapture.OutputFileOptions.Builder(file).build(),
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageSavedCallback {
            // The picture was written to the file given in the output options, so that file is
            // reported rather than anything read from outputFileResults.
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                onSaved(file)
            }

            override fun onError(exception: ImageCaptureException) {
                onError(exception)
            }
        }
    )
}
