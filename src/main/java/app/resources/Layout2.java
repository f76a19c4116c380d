package app.resources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layout2 {
    private Layout2() {
    }

    public static final int fragment_generic_animated_dialog = io.brarorix.pie.R.layout.fragment_generic_animated_dialog;
}
