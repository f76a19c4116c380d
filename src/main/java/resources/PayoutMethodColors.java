package resources;

/**
 * Resource ids (color) of the payout method and currency lists, read by the app code under these
 * names; each one is the id from the app's R.
 */
public final class PayoutMethodColors {
    private PayoutMethodColors() {
    }

    public static final int background = io.brarorix.pie.R.color.payout_method_background;
    public static final int sectionBackground = io.brarorix.pie.R.color.payout_method_section_background;
    public static final int selectedIcon = io.brarorix.pie.R.color.payout_method_selected_icon;
    public static final int divider = io.brarorix.pie.R.color.divider;
}
