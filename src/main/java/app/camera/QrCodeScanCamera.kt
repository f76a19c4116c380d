/*
 * Shows a full-screen camera preview for QR scanning once camera permission is granted; otherwise
 * it requests the permission and may show a rationale dialog. Two effects started on first
 * composition forward the view model's result and error flows to the caller's callbacks while this
 * composable stays composed. The preview hides the capture button and only feeds frames to the
 * view model's analyzer, so photo capture goes to a no-op handler.
 */
package app.camera

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.FullScreenDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrCodeScanCamera(
    onCameraCloseRequest: () -> Unit,
    onSettingsClick: () -> Unit,
    onDataProcessed: (String) -> Unit,
    onFailedToProcess: (Throwable) -> Unit,
    infoText: String? = null,
    viewModel: QrCodeScanViewModel = viewModel()
) {
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    // Keyed on Unit, so collection starts once and is not restarted on recomposition; the callback
    // captured at that first launch is the one used.
    LaunchedEffect(Unit) {
        viewModel.resultFlow.collect(ScanResultCollector(onDataProcessed))
    }

    LaunchedEffect(Unit) {
        viewModel.errorFlow.collect(ScanErrorCollector(onFailedToProcess))
    }

    when {
        cameraPermissionState.status.isGranted -> {
            FullScreenDialog(onCameraCloseRequest) {
                CameraPreview(
                    showCaptureButton = false,
                    onCloseClick = onCameraCloseRequest,
                    onBackPress = onCameraCloseRequest,
                    infoText = infoText,
                    imageAnalyzer = viewModel.qrCodeImageAnalyzer,
                    onPhotoCaptured = EmptyResultHandler,
                )
            }
        }
        else -> {
            // Ask for the camera permission once the permission state is known
            val requestPermission: suspend CoroutineScope.() -> Unit = remember(cameraPermissionState) {
                { cameraPermissionState.launchPermissionRequest() }
            }
            LaunchedEffect(Unit, block = requestPermission)
            // True after the user has denied the request, so the dialog offers closing the camera
            // or opening settings instead of silently failing.
            if (cameraPermissionState.status.shouldShowRationale) {
                NoCameraPermissionDialog(
                    onCameraCloseRequest,
                    onSettingsClick,
                )
            }
        }
    }
}
