package strings;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class AddressStrings {
    private AddressStrings() {
    }

    public static final int accountDetailsTitle = io.brarorix.pie.R.string.account_details_title;
    public static final int paymentsTitle = io.brarorix.pie.R.string.payments_title;
    public static final int servicesTitle = io.brarorix.pie.R.string.services_title;
}
