package app.res;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundStrings {
    private RefundStrings() {
    }

    public static final int alreVexRedeemedDescription = io.brarorix.pie.R.string.rapid_refund_redeemed_description;
    public static final int payoutContinueLabel = io.brarorix.pie.R.string.rapid_refund_redeemed_continue;
    public static final int noPayableAccountContinueLabel = io.brarorix.pie.R.string.rapid_refund_redeemed_add_payout_method;
}
