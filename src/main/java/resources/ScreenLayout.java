package resources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class ScreenLayout {
    private ScreenLayout() {
    }

    public static final int dialogCameraPreview = io.brarorix.pie.R.layout.dialog_camera_preview;
}
