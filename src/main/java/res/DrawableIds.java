package res;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int cardDetailsBackground = io.brarorix.pie.R.drawable.bg_card_details;
    public static final int formBackground = io.brarorix.pie.R.drawable.bg_form;
}
