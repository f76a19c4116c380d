package yp;

/**
 * Drawable resources read by the app code under these names; each one is the drawable from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int closeIcon = io.brarorix.pie.R.drawable.ic_close;
}
