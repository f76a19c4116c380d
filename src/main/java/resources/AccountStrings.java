package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class AccountStrings {
    private AccountStrings() {
    }

    public static final int acc_title = io.brarorix.pie.R.string.acc_title;
    public static final int confirm_email = io.brarorix.pie.R.string.confirm_email;
    public static final int delete_account = io.brarorix.pie.R.string.delete_account;
    public static final int delete_account_url = io.brarorix.pie.R.string.delete_account_url;
    public static final int help = io.brarorix.pie.R.string.help;
    public static final int help_url = io.brarorix.pie.R.string.help_url;
    public static final int logout = io.brarorix.pie.R.string.logout;
    public static final int resend_email_confirmation = io.brarorix.pie.R.string.resend_email_confirmation;
}
