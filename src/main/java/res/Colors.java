package res;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class Colors {
    private Colors() {
    }

    public static final int overlayBackground = io.brarorix.pie.R.color.overlay_background;
    public static final int tint = io.brarorix.pie.R.color.tint;
    public static final int selectedItemForeground = io.brarorix.pie.R.color.selected_item_foreground;
    public static final int selectedItemBackground = io.brarorix.pie.R.color.selected_item_background;
    public static final int itemText = io.brarorix.pie.R.color.item_text;
    public static final int itemBackground = io.brarorix.pie.R.color.item_background;
    public static final int itemStroke = io.brarorix.pie.R.color.item_stroke;
    public static final int linkText = io.brarorix.pie.R.color.link_text;
}
