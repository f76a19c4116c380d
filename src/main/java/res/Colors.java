package res;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class Colors {
    private Colors() {
    }

    public static final int overlayBackground = io.brarorix.pie.R.color.overlay_background;
    public static final int tint = io.brarorix.pie.R.color.tint;
}
