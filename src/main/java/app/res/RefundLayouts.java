package app.res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundLayouts {
    private RefundLayouts() {
    }

    public static final int fragmentAlreVexRedeemed = io.brarorix.pie.R.layout.fragment_rapid_refund_redeemed;
}
