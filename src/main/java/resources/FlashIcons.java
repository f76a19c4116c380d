package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class FlashIcons {
    private FlashIcons() {
    }

    public static final int flashlightOn = io.brarorix.pie.R.drawable.ic_flashlight_on;
    public static final int flashlightOff = io.brarorix.pie.R.drawable.ic_flashlight_off;
}
