package resources;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int SHEET_BACKGROUND_COLOR = io.brarorix.pie.R.color.sheet_background;
    public static final int snackbarAction = io.brarorix.pie.R.color.snackbar_action;
    public static final int cardBackgroundTint = io.brarorix.pie.R.color.card_background_tint;
    public static final int dropdownMenuBackground = io.brarorix.pie.R.color.dropdown_menu_background;
}
