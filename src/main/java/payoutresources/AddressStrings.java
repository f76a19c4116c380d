package payoutresources;

/**
 * Resource ids (string) of the payout method list under these names; each one is the id from the app's R.
 */
public final class AddressStrings {
    private AddressStrings() {
    }

    public static final int paypal_title = io.brarorix.pie.R.string.payout_method_paypal_title;
    public static final int paypal_description = io.brarorix.pie.R.string.payout_method_paypal_description;
    public static final int wechat_title = io.brarorix.pie.R.string.payout_method_wechat_title;
    public static final int wechat_description = io.brarorix.pie.R.string.payout_method_wechat_description;
    public static final int bank_account_title = io.brarorix.pie.R.string.payout_method_bank_account_title;
    public static final int bank_account_description = io.brarorix.pie.R.string.payout_method_bank_account_description;
    public static final int credit_card_title = io.brarorix.pie.R.string.payout_method_credit_card_title;
    public static final int credit_card_description = io.brarorix.pie.R.string.payout_method_credit_card_description;
}
