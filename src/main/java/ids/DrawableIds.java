package ids;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int clearText = io.brarorix.pie.R.drawable.ic_clear_text;
}
