package lo;

/**
 * Resource ids (string) read by the notification code under these names; each one is the id from the app's R.
 */
public final class NotificationStrings {
    private NotificationStrings() {
    }

    public static final int notification_agreement_4_title = io.brarorix.pie.R.string.notification_agreement_4_title;
    public static final int notification_agreement_4_content = io.brarorix.pie.R.string.notification_agreement_4_content;
}
