package app.res;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class RefundIds {
    private RefundIds() {
    }

    public static final int alreVexBackDestination = io.brarorix.pie.R.id.claimDetails;
}
