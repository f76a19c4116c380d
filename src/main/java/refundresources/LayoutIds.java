package refundresources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragmentAlreVexCreditCardStripe = io.brarorix.pie.R.layout.fragment_rapid_refund_credit_card_stripe;
    public static final int fragmentRefund = io.brarorix.pie.R.layout.fragment_refund;
    public static final int fragmentClaimOrder = io.brarorix.pie.R.layout.fragment_claim_order;
    public static final int fragmentClaimOrderError = io.brarorix.pie.R.layout.fragment_claim_order_error;
    public static final int fragmentQrCodeScan = io.brarorix.pie.R.layout.fragment_qr_code_scan;
    public static final int fragmentAlreVexConsent = io.brarorix.pie.R.layout.fragment_rapid_refund_consent;
    public static final int fragmentAlreVexRedeemed = io.brarorix.pie.R.layout.fragment_rapid_refund_redeemed;
}
