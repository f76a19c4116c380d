package lo;

/**
 * Resource ids (drawable) read by the notification code under these names; each one is the id from the app's R.
 */
public final class NotificationDrawables {
    private NotificationDrawables() {
    }

    public static final int notification_icon = io.brarorix.pie.R.drawable.notification_icon;
}
