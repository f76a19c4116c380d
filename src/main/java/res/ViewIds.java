package res;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int addRefundMethodButton = io.brarorix.pie.R.id.add_refund_method_button;
    public static final int balanceText = io.brarorix.pie.R.id.balance_text;
    public static final int credit_card_widget = io.brarorix.pie.R.id.credit_card_widget;
    public static final int currencyText = io.brarorix.pie.R.id.currency_text;
    public static final int donateButton = io.brarorix.pie.R.id.donate_button;
    public static final int fragment_request_refund_parent_vg = io.brarorix.pie.R.id.fragment_request_refund_parent_vg;
    public static final int intercomChatButton = io.brarorix.pie.R.id.intercom_chat_button;
    public static final int pie_toolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int refundHistoryButton = io.brarorix.pie.R.id.refund_history_button;
    public static final int request_refund_nav_host_fragment = io.brarorix.pie.R.id.fragment_container_refund;
    public static final int withdrawRefundButton = io.brarorix.pie.R.id.withdraw_refund_button;
}
