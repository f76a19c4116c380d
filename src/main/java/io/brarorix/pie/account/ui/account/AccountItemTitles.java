package io.brarorix.pie.account.ui.account;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class AccountItemTitles {
    private AccountItemTitles() {
    }

    public static final int addressTitle = io.brarorix.pie.R.string.address_title;
    public static final int alreVexTitle = io.brarorix.pie.R.string.alre_vex_title;
    public static final int eSimTitle = io.brarorix.pie.R.string.e_sim_title;
    public static final int passportTitle = io.brarorix.pie.R.string.passport_title;
    public static final int payoutMethodTitle = io.brarorix.pie.R.string.payout_method_title;
}
