package payoutresources;

/**
 * Resource ids (drawable) of the payout method list under these names; each one is the id from the app's R.
 */
public final class PayoutDrawables {
    private PayoutDrawables() {
    }

    public static final int ic_paypal = io.brarorix.pie.R.drawable.payout_ic_paypal;
    public static final int ic_wechat = io.brarorix.pie.R.drawable.payout_ic_wechat;
    public static final int ic_card = io.brarorix.pie.R.drawable.payout_ic_card;
}
