package res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragmentPassport = io.brarorix.pie.R.layout.fragment_passport;
}
