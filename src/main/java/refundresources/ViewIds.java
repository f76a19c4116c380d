/*
 * Maps camelCase Java names to view ids declared under snake_case names, such as continueButton to
 * continue_button. Code that finds views uses the left-hand name, so renaming an id in XML means
 * changing only the right-hand side here.
 */
package refundresources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ViewIds {
    /**
     * Private so the class only serves its static fields.
     */
    private ViewIds() {
    }

    /**
     * anchor and arrow keep their resource names unchanged, since they are single words.
     */
    public static final int anchor = io.brarorix.pie.R.id.anchor;
    public static final int arrow = io.brarorix.pie.R.id.arrow;
    public static final int bottomInfoText = io.brarorix.pie.R.id.bottom_info_text;
    public static final int continueButton = io.brarorix.pie.R.id.continue_button;
    public static final int creditCardDetailsView = io.brarorix.pie.R.id.credit_card_details_view;
    public static final int creditCardFormGroup = io.brarorix.pie.R.id.credit_card_form_group;
    public static final int descriptionText = io.brarorix.pie.R.id.description_text;
    public static final int guidelineEnd = io.brarorix.pie.R.id.guideline_end;
    public static final int guidelineStart = io.brarorix.pie.R.id.guideline_start;
    /**
     * infoText equals res.ViewIds.infoText, both reading R.id.info_text.
     */
    public static final int infoText = io.brarorix.pie.R.id.info_text;
    public static final int instructionView = io.brarorix.pie.R.id.instruction_view;
    public static final int newRefundButton = io.brarorix.pie.R.id.new_refund_button;
    public static final int noOrdersGroup = io.brarorix.pie.R.id.no_orders_group;
    public static final int ordersList = io.brarorix.pie.R.id.orders_list;
    public static final int refundHeader = io.brarorix.pie.R.id.refund_header;
    public static final int scrollView = io.brarorix.pie.R.id.scroll_view;
    public static final int stripeFormFragmentContainer = io.brarorix.pie.R.id.stripe_form_fragment_container;
    public static final int textView = io.brarorix.pie.R.id.text_view;
    public static final int topBar = io.brarorix.pie.R.id.top_bar;
    public static final int cancelButton = io.brarorix.pie.R.id.cancel_button;
    /**
     * content reads the same R.id.content as res.ProcessingStatus.content, so either name finds
     * the same view.
     */
    public static final int content = io.brarorix.pie.R.id.content;
    public static final int createClaimButton = io.brarorix.pie.R.id.create_claim_button;
    public static final int info = io.brarorix.pie.R.id.info;
    public static final int actionButton = io.brarorix.pie.R.id.action_button;
    /**
     * icon equals res.ViewIds.icon and res.ProcessingStatus.icon, all reading R.id.icon.
     */
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int liveChatButton = io.brarorix.pie.R.id.live_chat_button;
    public static final int text = io.brarorix.pie.R.id.text;
    /**
     * toolbar is R.id.toolbar, a different id from the pie_toolbar fields in res.ViewIds and
     * res.ProcessingStatus, so a lookup with one will not find a view declared with the other.
     */
    public static final int toolbar = io.brarorix.pie.R.id.toolbar;
    public static final int claimCodeInput = io.brarorix.pie.R.id.claim_code_input;
    public static final int qrCodeScanner = io.brarorix.pie.R.id.qr_code_scanner;
    public static final int scanCodeButton = io.brarorix.pie.R.id.scan_code_button;
    public static final int creditCardInfoButton = io.brarorix.pie.R.id.credit_card_info_button;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int termsCheckbox = io.brarorix.pie.R.id.terms_checkbox;
    public static final int termsInfoButton = io.brarorix.pie.R.id.terms_info_button;
    public static final int redeemedIcon = io.brarorix.pie.R.id.redeemed_icon;
    public static final int titleText = io.brarorix.pie.R.id.title_text;
}
