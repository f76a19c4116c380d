package resources;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class Colors {
    private Colors() {
    }

    public static final int refund_toolbar_background = io.brarorix.pie.R.color.refund_toolbar_background;
}
