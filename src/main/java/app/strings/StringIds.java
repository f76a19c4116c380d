package app.strings;

/**
 * Resource ids (string) read by the camera code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int cameraPermissionText = io.brarorix.pie.R.string.camera_permission_text;
    public static final int cameraPermissionTitle = io.brarorix.pie.R.string.camera_permission_title;
    public static final int cameraClose = io.brarorix.pie.R.string.camera_close;
    public static final int cameraDone = io.brarorix.pie.R.string.camera_done;
    public static final int cameraInfo = io.brarorix.pie.R.string.camera_info;
    public static final int openSettings = io.brarorix.pie.R.string.open_settings_button;
}
