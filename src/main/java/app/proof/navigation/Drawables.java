package app.proof.navigation;

/**
 * Resource ids (drawable) read by the proof screens under these names; each one is the id from the app's R.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int infoBackground = io.brarorix.pie.R.drawable.receipt_info_background;
}
