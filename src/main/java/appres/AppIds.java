package appres;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int darkOverlay = io.brarorix.pie.R.id.dark_overlay;
    public static final int donationHoverNotificationView = io.brarorix.pie.R.id.donation_hover_notification_view;
    public static final int mainNavHostFragment = io.brarorix.pie.R.id.nav_host_fragment;
}
