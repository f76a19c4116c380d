package resources;

/**
 * Resource ids (drawable) of the claim details top bar actions; each one is the id from the app's R.
 */
public final class IconIds {
    private IconIds() {
    }

    public static final int details = io.brarorix.pie.R.drawable.ic_info;
    public static final int support = io.brarorix.pie.R.drawable.ic_chat;
}
