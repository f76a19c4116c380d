package yz;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class SplashLayouts {
    private SplashLayouts() {
    }

    public static final int activitySplashScreen = io.brarorix.pie.R.layout.activity_splash_screen;
}
