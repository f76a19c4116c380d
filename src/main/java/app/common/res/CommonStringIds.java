package app.common.res;

/**
 * String resources read by the app code under these names; each one is the string from the app's R.
 */
public final class CommonStringIds {
    private CommonStringIds() {
    }

    public static final int my_cards = io.brarorix.pie.R.string.esim_my_cards;
}
