package app.proof.navigation;

/**
 * Resource ids (string) read by the customs stamp screen under these names; each one is the id from the app's R.
 */
public final class CustomsStampStrings {
    private CustomsStampStrings() {
    }

    public static final int title = io.brarorix.pie.R.string.customs_stamp_camera_title;
}
