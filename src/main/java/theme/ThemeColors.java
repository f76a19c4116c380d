package theme;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static final int screenBackground = io.brarorix.pie.R.color.screen_background;
}
