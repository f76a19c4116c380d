package mo;

/**
 * Resource ids (string) of the payout method selection screen; each one is the id from the app's R.
 */
public final class AddressStrings {
    private AddressStrings() {
    }

    public static final int payoutMethodTitle = io.brarorix.pie.R.string.payout_method_title;
    public static final int payoutMethodError = io.brarorix.pie.R.string.payout_method_paypal_error;
    public static final int no_currency_selected_info = io.brarorix.pie.R.string.payout_method_no_currency_selected_info;
    public static final int no_payout_methods_available_info = io.brarorix.pie.R.string.payout_method_no_methods_available_info;
    public static final int available_payout_methods_title = io.brarorix.pie.R.string.payout_method_available_title;
    public static final int select_currency = io.brarorix.pie.R.string.payout_method_select_currency;
    public static final int payoutOptionSelectorLabel = io.brarorix.pie.R.string.payout_option_selector_label;
}
