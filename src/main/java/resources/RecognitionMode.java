package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class RecognitionMode {
    private RecognitionMode() {
    }

    public static final int cameraError = io.brarorix.pie.R.string.photo_error_message;
}
