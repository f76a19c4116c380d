package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class AddressStrings {
    private AddressStrings() {
    }

    public static final int address_title = io.brarorix.pie.R.string.address_title;
    public static final int wechat = io.brarorix.pie.R.string.payout_method_wechat_title;
    public static final int paypal = io.brarorix.pie.R.string.payout_method_paypal_title;
    public static final int creditCardTitle = io.brarorix.pie.R.string.payout_method_credit_card_title;
    public static final int apiErrorMessage = io.brarorix.pie.R.string.credit_card_error_default;
}
