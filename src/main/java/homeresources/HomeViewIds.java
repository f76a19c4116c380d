package homeresources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class HomeViewIds {
    private HomeViewIds() {
    }

    public static final int bottomNavigation = io.brarorix.pie.R.id.bottom_navigation;
    public static final int bottomNotificationView = io.brarorix.pie.R.id.bottom_notification_view;
    public static final int homeNavHostFragment = io.brarorix.pie.R.id.home_nav_host_fragment;
    public static final int propertyBottomSheet = io.brarorix.pie.R.id.property_bottom_sheet;
}
