package res;

/**
 * Resource ids (dimen) read by the app code under these names; each one is the id from the app's R.
 */
public final class Dimens {
    private Dimens() {
    }

    public static final int iconPadding = io.brarorix.pie.R.dimen.icon_padding;
}
