package res;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class AddressStrings {
    private AddressStrings() {
    }

    public static final int passportTitle = io.brarorix.pie.R.string.passport_title;
    public static final int continueButtonLabel = io.brarorix.pie.R.string.passport_save;
    public static final int bank_account_title = io.brarorix.pie.R.string.payout_method_bank_account_title;
}
