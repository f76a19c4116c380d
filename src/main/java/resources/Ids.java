package resources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class Ids {
    private Ids() {
    }

    public static final int claimOrderErrorAction = io.brarorix.pie.R.id.action_claim_order_error_to_home_address;
    public static final int action_to_refundProcessingComplete = io.brarorix.pie.R.id.action_to_refundProcessingComplete;
    public static final int action_to_refundProcessing = io.brarorix.pie.R.id.action_to_refundProcessing;
    public static final int action_to_refundStepsParent = io.brarorix.pie.R.id.action_to_refundStepsParent;
}
