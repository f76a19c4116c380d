/*
 * Mixes view and navigation ids from R.id with four string ids from R.string, all typed int, so
 * the compiler cannot stop a string id being passed where a view id is expected.
 */
package res;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResIds {
    /**
     * Only static constants; no instances.
     */
    private ResIds() {
    }

    public static final int open_first_step = io.brarorix.pie.R.id.open_first_step;
    public static final int open_fourth_step = io.brarorix.pie.R.id.open_fourth_step;
    public static final int open_second_step = io.brarorix.pie.R.id.open_second_step;
    public static final int open_third_step = io.brarorix.pie.R.id.open_third_step;
    public static final int action_refundStepsParent_to_refundReview = io.brarorix.pie.R.id.action_refundStepsParent_to_refundReview;
    public static final int action_refundStepsParent_to_stepsChecklist = io.brarorix.pie.R.id.action_refundStepsParent_to_stepsChecklist;
    /**
     * These four come from R.string, so they go to getString or setText, not to view lookups.
     */
    public static final int multiple_refund_regulations_1 = io.brarorix.pie.R.string.multiple_refund_regulations_1;
    public static final int multiple_refund_regulations_2 = io.brarorix.pie.R.string.multiple_refund_regulations_2;
    public static final int multiple_refund_regulations_3 = io.brarorix.pie.R.string.multiple_refund_regulations_3;
    public static final int multiple_refund_regulations_4 = io.brarorix.pie.R.string.multiple_refund_regulations_4;
}
