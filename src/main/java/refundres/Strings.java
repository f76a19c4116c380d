package refundres;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class Strings {
    private Strings() {
    }

    public static final int rapid_refund_title = io.brarorix.pie.R.string.rapid_refund_title;
    public static final int rapid_refund_consent_description = io.brarorix.pie.R.string.rapid_refund_consent_description;
}
