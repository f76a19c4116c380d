package app.proof.navigation;

/**
 * Resource ids (navigation action) read by the proof screens under these names; each one is the id from the app's R.
 */
public final class ActionIds {
    private ActionIds() {
    }

    public static final int bottomImage = io.brarorix.pie.R.id.bottomImage;
    public static final int progressIndicator = io.brarorix.pie.R.id.progressIndicator;
    public static final int singleImage = io.brarorix.pie.R.id.singleImage;
    public static final int topImage = io.brarorix.pie.R.id.topImage;

    /** Opens the Japanese visa stamp sheet (JpVisaStampBottomSheetDialog) from the photo proof step. */
    public static final int photoSourceAction = io.brarorix.pie.R.id.action_to_jp_visa_stamp;
}
