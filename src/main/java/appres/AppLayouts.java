package appres;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class AppLayouts {
    private AppLayouts() {
    }

    public static final int activityHome = io.brarorix.pie.R.layout.activity_home;
}
