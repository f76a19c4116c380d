package yp;

/**
 * Resource ids (integer) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResIntegers {
    private ResIntegers() {
    }

    public static final int DELAY = io.brarorix.pie.R.integer.navigation_delay;
}
