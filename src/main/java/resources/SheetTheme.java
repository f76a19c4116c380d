package resources;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class SheetTheme {
    private SheetTheme() {
    }

    public static final int BODY_STYLE = io.brarorix.pie.R.style.TextAppearance_Pie_Body;
}
