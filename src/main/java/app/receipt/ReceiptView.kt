package app.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.proof.navigation.Drawables
import app.proof.navigation.ProcessingStatus
import app.proof.navigation.RecognitionMode
import app.ui.bottomsheet.SelectionBottomSheetScope
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieResult
import photos.upload.PhotosUploadViewState

/**
 * Shows the info animation on top of its background image, aligned inside the given scope.
 */
@Composable
private fun InfoAnimation(
    scope: SelectionBottomSheetScope
) {
    // Shows the info animation over its background image. The camera overlay calls it
    // through showInfoAnimation.
    val context = LocalContext.current
    val compositionResult = remember(context) {
        LottieCompositionFactory.fromRawResSync(context, ProcessingStatus.infoAnimation)
    }
    val modifierCompanion = Modifier
    val alignment = Alignment
    val alignedModifier = with(scope) { modifierCompanion.align(alignment.TopEnd) }
    // 16 goes to padding before the background is added, and again, with 12, to padding after it.
    val padding = 16f
    val backgroundModifier = alignedModifier
        .padding(padding.dp)
        .clip(MaterialTheme.shapes.medium)
        .background(Color.White)
    val verticalPadding = 12f.dp
    val paddedModifier = backgroundModifier.padding(horizontal = padding.dp, vertical = verticalPadding)

    // Box layout holding the background image and the animation.
    Box(modifier = paddedModifier) {
        // Scaled by 1.15: 36 by 160 becomes 41.4 by 184.
        val backgroundImageModifier = modifierCompanion
            .size(
                (36 * 1.15f).dp,
                (160 * 1.15f).dp
            )
            .align(alignment.Center)
        androidx.compose.foundation.Image(
            painter = painterResource(Drawables.infoBackground),
            contentDescription = null,
            modifier = backgroundImageModifier
        )
        // Scaled by 1.15: 44 by 176 becomes 50.6 by 202.4.
        val animationModifier = modifierCompanion.size(
            (44 * 1.15f).dp,
            (176 * 1.15f).dp
        )
        // The animation repeats endlessly.
        AndroidView(
            factory = { viewContext ->
                LottieAnimationView(viewContext).apply {
                    composition(compositionResult)?.let { setComposition(it) }
                    repeatCount = LottieDrawable.INFINITE
                    setAsyncUpdates(AsyncUpdates.ENABLED)
                    playAnimation()
                }
            },
            modifier = animationModifier
        )
    }
}

/**
 * Returns the held value, which the declared type allows to be null.
 */
private fun composition(result: LottieResult<LottieComposition>): LottieComposition? {
    return result.value
}

/**
 * Receipt screen. While not uploading it shows the camera with the info overlay; otherwise it
 * shows the captured photos under a full-screen progress indicator.
 */
@Composable
fun ReceiptView(
    viewState: PhotosUploadViewState,
    shouldShowReceiptState: Boolean,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    val modifierCompanion = Modifier
    val backgroundModifier = modifierCompanion
        .background(MaterialTheme.colorScheme.background)
        .fillMaxSize()

    // Box layout filling the screen.
    Box(modifier = backgroundModifier) {
        if (!viewState.inProgress) {
            // Camera with the info animation as overlay.
            // The header text is passed only when shouldShowReceiptState is true; otherwise Camera
            // gets null.
            val uploadPhotoText: String? = if (shouldShowReceiptState) stringResource(
                RecognitionMode.cameraHeader
            ) else null
            val overlay = ComposableSingletons.receiptLambda
            Camera(
                onPhotoCaptureError = onPhotoCaptureError,
                onPhotosCaptured = onPhotosCaptured,
                onBackClick = onBackClick,
                onSettingsClick = onSettingsClick,
                infoText = uploadPhotoText,
                bottomSheetContent = overlay
            )
        } else {
            // Captured photos under a progress indicator while uploading.
            // With no photos only the progress indicator is drawn.
            if (viewState.photoToUpload != null) {
                Image(
                    modifier = modifierCompanion.fillMaxSize(),
                    photo = viewState.photoToUpload
                )
            }
            FullScreenProgressIndicator()
        }
    }
}

/**
 * Entry point used by the singleton overlay lambda.
 */
@Composable
fun showInfoAnimation(scope: SelectionBottomSheetScope) {
    InfoAnimation(scope)
}
