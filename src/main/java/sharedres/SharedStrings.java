package sharedres;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class SharedStrings {
    private SharedStrings() {
    }

    public static final int rapid_refund_terms_url = io.brarorix.pie.R.string.rapid_refund_terms_url;
}
