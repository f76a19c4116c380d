package app.resources;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class SheetTheme {
    private SheetTheme() {
    }

    public static final int dialogAnimation = io.brarorix.pie.R.style.DialogAnimation;
    public static final int dialogTheme = io.brarorix.pie.R.style.DialogTheme;
}
