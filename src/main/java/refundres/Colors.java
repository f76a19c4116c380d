package refundres;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class Colors {
    private Colors() {
    }

    public static final int top_bar_background = io.brarorix.pie.R.color.top_bar_background;
}
