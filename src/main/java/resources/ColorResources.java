package resources;

/**
 * Resource ids (color) read by the app code under these names; each one is the id from the app's R.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int offerBackground = io.brarorix.pie.R.color.offer_background;
    public static final int background = io.brarorix.pie.R.color.stores_background;
}
