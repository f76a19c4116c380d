package app.resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class Strings {
    private Strings() {
    }

    public static final int googleClientId = io.brarorix.pie.R.string.google_client_id;
}
