package res;

/**
 * Resource ids (navigation actions) read by the payout screens under these names; each one is the id from the app's R.
 */
public final class ActionIds {
    private ActionIds() {
    }

    public static final int refundHistoryToRefundTransaction = io.brarorix.pie.R.id.action_refundHistory_to_refundTransaction;
    public static final int passportNextAction = io.brarorix.pie.R.id.action_eSimPassport_to_eSimStartDate;
}
