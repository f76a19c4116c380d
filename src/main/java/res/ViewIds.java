/*
 * Maps Java names to view ids, using camelCase for some and the raw snake_case R name for others.
 * The right-hand side is the id as declared in XML, which does not always match the left:
 * request_refund_nav_host_fragment, for one, reads R.id.fragment_container_refund. Several ids
 * here hold the same value as fields in res.ProcessingStatus and refundresources.ViewIds because
 * they name the same R field.
 */
package res;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ViewIds {
    /**
     * Private so only the static fields are used.
     */
    private ViewIds() {
    }

    /**
     * This first field turns add_refund_method_button into camelCase, while the next few copy R
     * names that are already camelCase, such as checkIcon.
     */
    public static final int addRefundMethodButton = io.brarorix.pie.R.id.add_refund_method_button;
    public static final int checkIcon = io.brarorix.pie.R.id.checkIcon;
    public static final int iconStatusContainer = io.brarorix.pie.R.id.iconStatusContainer;
    public static final int proofTitle = io.brarorix.pie.R.id.proofTitle;
    public static final int rejectedRefundInfo = io.brarorix.pie.R.id.rejectedRefundInfo;
    public static final int editButton = io.brarorix.pie.R.id.editButton;
    public static final int recyclerView = io.brarorix.pie.R.id.recyclerView;
    /**
     * title and description hold the same values as res.ProcessingStatus.title and description, as
     * all read R.id.title and R.id.description.
     */
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int subItemsContainer = io.brarorix.pie.R.id.subItemsContainer;
    public static final int subText = io.brarorix.pie.R.id.subText;
    public static final int subTitle = io.brarorix.pie.R.id.subTitle;
    /**
     * balanceText and currencyText are camelCase, while credit_card_widget between them keeps the
     * snake_case R name.
     */
    public static final int balanceText = io.brarorix.pie.R.id.balance_text;
    public static final int credit_card_widget = io.brarorix.pie.R.id.credit_card_widget;
    public static final int currencyText = io.brarorix.pie.R.id.currency_text;
    public static final int donateButton = io.brarorix.pie.R.id.donate_button;
    public static final int fragment_request_refund_parent_vg = io.brarorix.pie.R.id.fragment_request_refund_parent_vg;
    public static final int intercomChatButton = io.brarorix.pie.R.id.intercom_chat_button;
    /**
     * pie_toolbar is R.id.pie_toolbar and toolbar below is R.id.toolbar; they are two different
     * ids, so a lookup with one does not find a view declared with the other.
     */
    public static final int pie_toolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int refundHistoryButton = io.brarorix.pie.R.id.refund_history_button;
    /**
     * The Java name differs from the resource: this is R.id.fragment_container_refund, so a search
     * for request_refund_nav_host_fragment in XML finds nothing.
     */
    public static final int request_refund_nav_host_fragment = io.brarorix.pie.R.id.fragment_container_refund;
    public static final int withdrawRefundButton = io.brarorix.pie.R.id.withdraw_refund_button;
    /**
     * action_button is R.id.action_button, the same value as refundresources.ViewIds.actionButton.
     */
    public static final int action_button = io.brarorix.pie.R.id.action_button;
    public static final int date = io.brarorix.pie.R.id.date;
    public static final int order_name = io.brarorix.pie.R.id.order_name;
    public static final int rapid_refund_label = io.brarorix.pie.R.id.rapid_refund_label;
    /**
     * The refund_amount container, label and value are three separate ids, as are the status
     * container, label, value and widget ids.
     */
    public static final int refund_amount_container = io.brarorix.pie.R.id.refund_amount_container;
    public static final int refund_amount_label = io.brarorix.pie.R.id.refund_amount_label;
    public static final int refund_amount_value = io.brarorix.pie.R.id.refund_amount_value;
    public static final int status_container = io.brarorix.pie.R.id.status_container;
    public static final int status_label = io.brarorix.pie.R.id.status_label;
    public static final int status_value = io.brarorix.pie.R.id.status_value;
    public static final int status_widget = io.brarorix.pie.R.id.status_widget;
    public static final int contentContainer = io.brarorix.pie.R.id.contentContainer;
    public static final int header = io.brarorix.pie.R.id.header;
    /**
     * regulations1 to regulations4 are view ids, distinct from the R.string ids
     * multiple_refund_regulations_1 to _4 in res.ResIds that share the numbering.
     */
    public static final int regulations1 = io.brarorix.pie.R.id.regulations1;
    public static final int regulations2 = io.brarorix.pie.R.id.regulations2;
    public static final int regulations3 = io.brarorix.pie.R.id.regulations3;
    public static final int regulations4 = io.brarorix.pie.R.id.regulations4;
    public static final int toggleIcon = io.brarorix.pie.R.id.toggleIcon;
    public static final int sections = io.brarorix.pie.R.id.sections;
    public static final int bottom_line = io.brarorix.pie.R.id.bottom_line;
    public static final int symbol = io.brarorix.pie.R.id.symbol;
    public static final int proofsList = io.brarorix.pie.R.id.proofsList;
    public static final int subtitle = io.brarorix.pie.R.id.subtitle;
    /**
     * text_line_1 to text_line_3 keep the R names with underscores, unlike the camelCase
     * bigLabelLine1 and bigLabelLine2 below.
     */
    public static final int text_line_1 = io.brarorix.pie.R.id.text_line_1;
    public static final int text_line_2 = io.brarorix.pie.R.id.text_line_2;
    public static final int text_line_3 = io.brarorix.pie.R.id.text_line_3;
    public static final int addressFormView = io.brarorix.pie.R.id.addressFormView;
    public static final int countrySelectionBottomSheet = io.brarorix.pie.R.id.countrySelectionBottomSheet;
    public static final int saveButton = io.brarorix.pie.R.id.saveButton;
    /**
     * toolbar reads R.id.toolbar, the same as refundresources.ViewIds.toolbar.
     */
    public static final int toolbar = io.brarorix.pie.R.id.toolbar;
    public static final int passportFormAndScannerView = io.brarorix.pie.R.id.passportFormAndScannerView;
    public static final int dummyFocusableView = io.brarorix.pie.R.id.dummy_focusable_view;
    public static final int payoutMethodForm = io.brarorix.pie.R.id.payout_method_form;
    public static final int formRecycler = io.brarorix.pie.R.id.form_recycler;
    public static final int payoutOptionSelector = io.brarorix.pie.R.id.payout_option_selector;
    public static final int titleIcon = io.brarorix.pie.R.id.title_icon;
    public static final int addCardButton = io.brarorix.pie.R.id.add_card_button;
    public static final int authChargeText = io.brarorix.pie.R.id.auth_charge_text;
    /**
     * infoText equals refundresources.ViewIds.infoText, both being R.id.info_text.
     */
    public static final int infoText = io.brarorix.pie.R.id.info_text;
    /**
     * live_chat_button is the same id as refundresources.ViewIds.liveChatButton, under its
     * snake_case name.
     */
    public static final int live_chat_button = io.brarorix.pie.R.id.live_chat_button;
    public static final int order_details = io.brarorix.pie.R.id.order_details;
    public static final int rapid_refund_section = io.brarorix.pie.R.id.rapid_refund_section;
    /**
     * scroll_view equals refundresources.ViewIds.scrollView.
     */
    public static final int scroll_view = io.brarorix.pie.R.id.scroll_view;
    public static final int sections_list = io.brarorix.pie.R.id.sections_list;
    public static final int submit_refund_button = io.brarorix.pie.R.id.submit_refund_button;
    public static final int summary_info_description = io.brarorix.pie.R.id.summary_info_description;
    public static final int summary_info_title = io.brarorix.pie.R.id.summary_info_title;
    public static final int checklist_info_description = io.brarorix.pie.R.id.checklist_info_description;
    public static final int checklist_info_title = io.brarorix.pie.R.id.checklist_info_title;
    public static final int order_steps = io.brarorix.pie.R.id.order_steps;
    public static final int order_trip_divider = io.brarorix.pie.R.id.order_trip_divider;
    public static final int progress = io.brarorix.pie.R.id.progress;
    public static final int trip_steps = io.brarorix.pie.R.id.trip_steps;
    public static final int trip_user_divider = io.brarorix.pie.R.id.trip_user_divider;
    public static final int user_steps = io.brarorix.pie.R.id.user_steps;
    public static final int order_details_subtitle = io.brarorix.pie.R.id.order_details_subtitle;
    public static final int order_details_title = io.brarorix.pie.R.id.order_details_title;
    public static final int bigLabel = io.brarorix.pie.R.id.bigLabel;
    public static final int bigLabelLine1 = io.brarorix.pie.R.id.bigLabelLine1;
    public static final int bigLabelLine2 = io.brarorix.pie.R.id.bigLabelLine2;
    public static final int smallLabel = io.brarorix.pie.R.id.smallLabel;
    /**
     * icon equals res.ProcessingStatus.icon and refundresources.ViewIds.icon, all reading
     * R.id.icon.
     */
    public static final int icon = io.brarorix.pie.R.id.icon;
}
