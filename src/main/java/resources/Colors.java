package resources;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class Colors {
    private Colors() {
    }

    public static final int refund_toolbar_background = io.brarorix.pie.R.color.refund_toolbar_background;
    public static final int official_card_heading = io.brarorix.pie.R.color.official_card_heading;
    public static final int purple = io.brarorix.pie.R.color.purple;
    public static final int green = io.brarorix.pie.R.color.green;
    public static final int grey_1 = io.brarorix.pie.R.color.grey_1;
    public static final int red = io.brarorix.pie.R.color.red;
    public static final int error = io.brarorix.pie.R.color.red;
}
