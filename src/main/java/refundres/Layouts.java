package refundres;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int fragment_rapid_refund_consent = io.brarorix.pie.R.layout.fragment_rapid_refund_consent;
}
