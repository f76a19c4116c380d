package resources;

/**
 * Resource ids (string) of the refund regulations sheet and the claim agreements; each one is the
 * id from the app's R.
 */
public final class NavigationStrings {
    private NavigationStrings() {
    }

    public static final int sheetTitle = io.brarorix.pie.R.string.multiple_refund_regulations_title;
    public static final int sheetPoint1 = io.brarorix.pie.R.string.multiple_refund_regulations_1;
    public static final int sheetPoint2 = io.brarorix.pie.R.string.multiple_refund_regulations_2;
    public static final int sheetPoint3 = io.brarorix.pie.R.string.multiple_refund_regulations_3;
    public static final int sheetPoint4 = io.brarorix.pie.R.string.multiple_refund_regulations_4;
    public static final int firstAgreementText = io.brarorix.pie.R.string.claim_details_accepted_label;
    public static final int secondAgreementText = io.brarorix.pie.R.string.claim_details_refund_claimed_label;
}
