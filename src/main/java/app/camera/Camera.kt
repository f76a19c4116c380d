/*
 * Shows a full-screen camera preview when camera permission is granted; otherwise it requests the
 * permission and shows a dialog that points to settings. Captured files are kept in a remembered
 * snapshot list, newest first. The preview shows that list and changes it through onPhotoCapture
 * and deletePhoto. Pressing done passes the list to onPhotosCaptured, and dismissing the
 * permission dialog passes an empty list.
 */
package app.camera

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model2.PhotoSource as PhotoObject
import app.ui.bottomsheet.SelectionBottomSheetScope
import app.ui.components.FullScreenDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import logging2.LoggerProvider
import java.io.File

@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun Camera(
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onPhotosCaptured: (List<PhotoObject>) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
    infoIconRes: Int? = null,
    infoText: String? = null,
    bottomSheetContent: (@Composable SelectionBottomSheetScope.() -> Unit)? = null,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    extraContent: (@Composable () -> Unit)? = null,
) {
    val permissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)

    // Held with remember, so the list lasts across recompositions but is cleared whenever Camera
    // leaves the composition.
    val photos = remember { mutableStateListOf<PhotoObject>() }

    if (permissionState.status.isGranted) {
        FullScreenDialog(onDismissRequest = onBackClick) {
            CameraPreview(
                onPhotoCapture = { onPhotoCapture(photos, it) },
                onPhotoCaptureError = onPhotoCaptureError,
                onBackClick = onBackClick,
                onDoneClick = { onPhotosCaptured(photos) },
                capturedPhotos = photos,
                onInfoClick = onInfoClick,
                infoIconRes = infoIconRes,
                infoText = infoText,
                bottomSheetContent = bottomSheetContent,
                cameraSelector = cameraSelector,
                onDeleteClick = { pp ->
                    deletePhoto(photos, pp)
                },
            )

            extraContent?.invoke()
        }
    } else {
        // Keyed on Unit, so the system request runs once each time this branch enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { permissionState.launchPermissionRequest() }

        // Dismissing reports an empty result, which ends the flow with no photos.
        NoCameraPermissionDialog(
            onDismissRequest = { onPhotosCaptured(emptyList()) },
            onSettingsClick = onSettingsClick
        )
    }
}

/**
 * Removes the list entry before deleting the file. A false result from delete is only logged, and
 * any exception is logged and swallowed.
 */
private fun removePhoto(photos: SnapshotStateList<PhotoObject>, photo: PhotoObject.PhotoFile) {
    try {
        photos.remove(photo)
        if (!photo.file.delete()) {
            LoggerProvider.logger.logInfo("Unsuccessful attempt of deleting photo file: ${photo.file.absoluteFile}")
        }
    } catch (e: Throwable) {
        LoggerProvider.logger.logError(e, "Error when deleting photo file: ${photo.file.absoluteFile}")
    }
}

private fun addPhoto(photos: SnapshotStateList<PhotoObject>, file: File) {
    // Index 0 keeps the newest capture first.
    photos.add(0, PhotoObject.PhotoFile(file))
}

public fun deletePhoto(
    photos: SnapshotStateList<PhotoObject>,
    photo: PhotoObject.PhotoFile,
) {
    removePhoto(photos = photos, photo = photo)
}

public fun onPhotoCapture(
    photos: SnapshotStateList<PhotoObject>,
    file: File,
) {
    addPhoto(photos = photos, file = file)
}
