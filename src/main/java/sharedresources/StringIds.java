package sharedresources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int alreVexConsentTitle = io.brarorix.pie.R.string.rapid_refund_consent_sheet_title;
    public static final int alreVexConsentMessage = io.brarorix.pie.R.string.rapid_refund_consent_sheet_message;
}
