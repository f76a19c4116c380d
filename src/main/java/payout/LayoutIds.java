/*
 * Gives the payout screens' bindings Java names for layout resource ids. Each static int is copied
 * from R.layout when the class is first loaded, and the private constructor leaves the class as a
 * holder of constants only.
 */
package payout;

/**
 * Resource ids (layout) read by the payout screens' bindings under these names; each one is the id from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragmentCharitiesList = io.brarorix.pie.R.layout.fragment_charities_list;
    public static final int fragmentPayoutError = io.brarorix.pie.R.layout.fragment_payout_error;
    public static final int fragmentPayoutExtraInfo = io.brarorix.pie.R.layout.fragment_payout_extra_info;
    public static final int fragmentPayoutSubmit = io.brarorix.pie.R.layout.fragment_payout_submit;
    public static final int fragmentPayoutSuccess = io.brarorix.pie.R.layout.fragment_payout_success;
    public static final int fragmentRefundHistory = io.brarorix.pie.R.layout.fragment_refund_history;
    public static final int fragmentRefundTransaction = io.brarorix.pie.R.layout.fragment_refund_transaction;
    public static final int fragmentWeChat = io.brarorix.pie.R.layout.fragment_we_chat;
    public static final int fragmentPayoutMethodParent = io.brarorix.pie.R.layout.fragment_payout_method_parent;
    public static final int viewCharityItem = io.brarorix.pie.R.layout.view_charity_item;
    /**
     * These three fields use snake_case names, unlike the camelCase fields around them.
     */
    public static final int view_payout_summary = io.brarorix.pie.R.layout.view_payout_summary;
    public static final int view_refund_history_item = io.brarorix.pie.R.layout.view_refund_history_item;
    public static final int view_refund_transaction_detail_item = io.brarorix.pie.R.layout.view_refund_transaction_detail_item;
    /**
     * This field holds the same id as view_refund_transaction_detail_item, and
     * viewRefundHistoryItem holds the same id as view_refund_history_item, so each layout appears
     * here under two names. Renaming either resource means updating both fields.
     */
    public static final int VIEW_REFUND_TRANSACTION_DETAIL_ITEM = io.brarorix.pie.R.layout.view_refund_transaction_detail_item;
    public static final int viewRefundHistoryItem = io.brarorix.pie.R.layout.view_refund_history_item;
}
