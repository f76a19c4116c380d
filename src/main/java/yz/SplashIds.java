package yz;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class SplashIds {
    private SplashIds() {
    }

    public static final int guideline = io.brarorix.pie.R.id.guideline;
    public static final int progressIndicator = io.brarorix.pie.R.id.progress_indicator;
}
