package resources;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class DialogTheme {
    private DialogTheme() {
    }

    public static final int cameraPreview = io.brarorix.pie.R.style.FullscreenPhotoPreviewDialog;
}
