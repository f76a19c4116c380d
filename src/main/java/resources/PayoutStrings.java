/*
 * Holds string ids for payout amount labels, payout and success notes, and the WeChat and PayPal
 * payout texts, copied from R.string as static fields.
 */
package resources;

/**
 * Resource ids (string) read by the payout screens under these names; each one is the id from the app's R.
 */
public final class PayoutStrings {
    private PayoutStrings() {
    }

    /**
     * amountLabel and defaultAmountLabel hold the same id, payout_amount_label, so choosing one
     * over the other changes nothing on screen.
     */
    public static final int amountLabel = io.brarorix.pie.R.string.payout_amount_label;
    public static final int defaultAmountLabel = io.brarorix.pie.R.string.payout_amount_label;
    public static final int walletAmountLabel = io.brarorix.pie.R.string.payout_wallet_amount_label;
    /**
     * payoutNote and defaultNote are different resources: payout_note and payout_success_note.
     */
    public static final int payoutNote = io.brarorix.pie.R.string.payout_note;
    public static final int defaultNote = io.brarorix.pie.R.string.payout_success_note;
    public static final int walletNote = io.brarorix.pie.R.string.payout_success_wallet_note;
    public static final int paypalPayoutNote = io.brarorix.pie.R.string.payout_paypal_note;
    public static final int weChatToolbarTitle = io.brarorix.pie.R.string.payout_wechat_title;
    public static final int invalidWeChatId = io.brarorix.pie.R.string.payout_invalid_wechat_id;
    public static final int wechatPayoutNote = io.brarorix.pie.R.string.payout_wechat_note;
}
