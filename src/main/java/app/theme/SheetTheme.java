package app.theme;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class SheetTheme {
    private SheetTheme() {
    }

    public static final int FullscreenPhotoPreviewDialog = io.brarorix.pie.R.style.FullscreenPhotoPreviewDialog;
    public static final int PhotoPreviewDialog = io.brarorix.pie.R.style.PhotoPreviewDialog;
}
