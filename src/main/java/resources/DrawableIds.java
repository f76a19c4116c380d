package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int HOVER_NOTIFICATION_BACKGROUND = io.brarorix.pie.R.drawable.bg_hover_notification;
    public static final int THUMB_UP_ICON = io.brarorix.pie.R.drawable.ic_thumb_up;
    public static final int back = io.brarorix.pie.R.drawable.back;
    public static final int cardBackground = io.brarorix.pie.R.drawable.card_background;
}
