package res;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class SheetTheme {
    private SheetTheme() {
    }

    public static final int selectedItemTextAppearance = io.brarorix.pie.R.style.TextAppearance_Pie_SelectableItem_Selected;
    public static final int itemTextAppearance = io.brarorix.pie.R.style.TextAppearance_Pie_SelectableItem;
}
