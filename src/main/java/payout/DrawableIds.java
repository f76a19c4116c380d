package payout;

/**
 * Resource ids (drawable) read by the payout screens under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int divider = io.brarorix.pie.R.drawable.payout_list_divider;
}
