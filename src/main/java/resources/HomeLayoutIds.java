package resources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class HomeLayoutIds {
    private HomeLayoutIds() {
    }

    public static final int fragmentHome = io.brarorix.pie.R.layout.fragment_home;
    public static final int fragmentFilter = io.brarorix.pie.R.layout.fragment_filter;
    public static final int itemCategory = io.brarorix.pie.R.layout.item_category;
}
