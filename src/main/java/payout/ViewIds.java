/*
 * Gives the payout screens' bindings Java names for view ids. Each static int is copied from R.id
 * when the class is first loaded. Android ids are app-wide rather than per layout, so a field such
 * as title or icon serves every payout layout that contains a view with that id. Fields with the
 * same resource name in other holders hold the same value, such as continueButton and pieToolbar
 * in OnboardingViewIds.
 */
package payout;

/**
 * Resource ids (id) read by the payout screens' bindings under these names; each one is the id from the app's R.
 */
public final class ViewIds {
    /**
     * Private and empty, so this class serves only as a holder of static ids.
     */
    private ViewIds() {
    }

    public static final int amount = io.brarorix.pie.R.id.amount;
    public static final int amountLabel = io.brarorix.pie.R.id.amount_label;
    /**
     * amountText, descriptionText and titleText read separate resources from amount, description
     * and title, so a lookup with one of them won't find a view that carries the other id.
     */
    public static final int amountText = io.brarorix.pie.R.id.amount_text;
    public static final int animationView = io.brarorix.pie.R.id.animation_view;
    public static final int barrierForSendDonationButton = io.brarorix.pie.R.id.barrier_for_send_donation_button;
    public static final int charitiesRecycler = io.brarorix.pie.R.id.charities_recycler;
    public static final int chatButton = io.brarorix.pie.R.id.chat_button;
    public static final int checkIcon = io.brarorix.pie.R.id.check_icon;
    public static final int continueButton = io.brarorix.pie.R.id.continue_button;
    /**
     * delimiter1 and delimiter2 are two distinct ids, so each delimiter view can be addressed on
     * its own.
     */
    public static final int delimiter1 = io.brarorix.pie.R.id.delimiter1;
    public static final int delimiter2 = io.brarorix.pie.R.id.delimiter2;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int descriptionText = io.brarorix.pie.R.id.description_text;
    /**
     * This is the id of a view. It is a different resource from the drawable that
     * DrawableIds.divider holds, even though the field names match.
     */
    public static final int divider = io.brarorix.pie.R.id.divider;
    public static final int errorMessage = io.brarorix.pie.R.id.error_message;
    public static final int guidelineCenter40 = io.brarorix.pie.R.id.guideline_center40;
    public static final int guidelineEnd = io.brarorix.pie.R.id.guideline_end;
    public static final int guidelineStart = io.brarorix.pie.R.id.guideline_start;
    public static final int historyList = io.brarorix.pie.R.id.history_list;
    public static final int horizontalGuideline = io.brarorix.pie.R.id.horizontal_guideline;
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int inputForm = io.brarorix.pie.R.id.input_form;
    public static final int label = io.brarorix.pie.R.id.label;
    public static final int labelAmount = io.brarorix.pie.R.id.label_amount;
    public static final int linkButton = io.brarorix.pie.R.id.link_button;
    public static final int middleGuideline = io.brarorix.pie.R.id.middle_guideline;
    public static final int note = io.brarorix.pie.R.id.note;
    public static final int okButton = io.brarorix.pie.R.id.ok_button;
    public static final int payoutMethodBarrier = io.brarorix.pie.R.id.payout_method_barrier;
    public static final int payoutMethodLabel = io.brarorix.pie.R.id.payout_method_label;
    public static final int payoutMethodText = io.brarorix.pie.R.id.payout_method_text;
    /**
     * payoutSummary is the id of a view, whereas LayoutIds.view_payout_summary is a layout
     * resource; the two are different resource types and can't stand in for each other.
     */
    public static final int payoutSummary = io.brarorix.pie.R.id.payout_summary;
    public static final int pieToolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int progressIndicator = io.brarorix.pie.R.id.progress_indicator;
    public static final int sendDonationButton = io.brarorix.pie.R.id.send_donation_button;
    public static final int submitButton = io.brarorix.pie.R.id.submit_button;
    public static final int submitGroup = io.brarorix.pie.R.id.submit_group;
    public static final int text = io.brarorix.pie.R.id.text;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int titleText = io.brarorix.pie.R.id.title_text;
    public static final int totalValueCurrency = io.brarorix.pie.R.id.total_value_currency;
    public static final int totalValueText = io.brarorix.pie.R.id.total_value_text;
    public static final int transactionDetails = io.brarorix.pie.R.id.transaction_details;
    public static final int transactionTime = io.brarorix.pie.R.id.transaction_time;
    public static final int transactionTitle = io.brarorix.pie.R.id.transaction_title;
    public static final int addPayoutMethod = io.brarorix.pie.R.id.add_payout_method;
    public static final int container = io.brarorix.pie.R.id.container;
    public static final int openWeChatButton = io.brarorix.pie.R.id.open_we_chat_button;
    public static final int weChatIdInput = io.brarorix.pie.R.id.we_chat_id_input;
    /**
     * This id is distinct from R.id.nav_host_fragment, which OnboardingViewIds.mainNavHostFragment
     * holds, so any lookup of this nav host must use this field.
     */
    public static final int payoutMethodNavHostFragment = io.brarorix.pie.R.id.payout_method_nav_host_fragment;
    public static final int verticalDivider = io.brarorix.pie.R.id.vertical_divider;
}
