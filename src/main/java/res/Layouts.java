/*
 * Layout resource ids for refund, claim code, passport and payout method layouts, under a mix of
 * snake_case and camelCase names. Each right-hand side names an R field, so deleting or renaming a
 * layout in the app stops this class compiling until the matching line here is changed.
 */
package res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class Layouts {
    /**
     * Private so no instance is made; only the static fields are used.
     */
    private Layouts() {
    }

    public static final int fragment_request_refund_parent = io.brarorix.pie.R.layout.fragment_request_refund_parent;
    public static final int fragment_stripe_form = io.brarorix.pie.R.layout.fragment_stripe_form;
    public static final int viewRefundHeader = io.brarorix.pie.R.layout.view_refund_header;
    public static final int view_order_item = io.brarorix.pie.R.layout.view_order_item;
    public static final int viewStepsListItem = io.brarorix.pie.R.layout.view_steps_list_item;
    public static final int viewRefundReviewImageItem = io.brarorix.pie.R.layout.view_refund_review_image_item;
    public static final int viewRefundReviewTextItem = io.brarorix.pie.R.layout.view_refund_review_text_item;
    public static final int viewRefundReviewTextSubItem = io.brarorix.pie.R.layout.view_refund_review_text_sub_item;
    public static final int viewRefundReviewTextWithImageItem = io.brarorix.pie.R.layout.view_refund_review_text_with_image_item;
    public static final int viewRefundReviewRegulation = io.brarorix.pie.R.layout.view_refund_review_regulation;
    public static final int viewRefundReview = io.brarorix.pie.R.layout.view_refund_review;
    public static final int view_claim_code_input = io.brarorix.pie.R.layout.view_claim_code_input;
    public static final int view_claim_code_input_item = io.brarorix.pie.R.layout.view_claim_code_input_item;
    public static final int viewStepsList = io.brarorix.pie.R.layout.view_steps_list;
    /**
     * view_order_details_v2 and view_order_details further down are distinct layouts with distinct
     * ids, so code must pick one explicitly.
     */
    public static final int view_order_details_v2 = io.brarorix.pie.R.layout.view_order_details_v2;
    public static final int fragmentAddress = io.brarorix.pie.R.layout.fragment_address;
    /**
     * Same R.layout.fragment_passport as res.LayoutIds.fragmentPassport, so both constants hold
     * one value.
     */
    public static final int fragmentPassport = io.brarorix.pie.R.layout.fragment_passport;
    public static final int fragmentBankAccount = io.brarorix.pie.R.layout.fragment_bank_account;
    /**
     * viewPayoutMethodForm and the three itemPayoutMethodForm fields that follow are four separate
     * layouts; the items are split into text, select and date.
     */
    public static final int viewPayoutMethodForm = io.brarorix.pie.R.layout.view_payout_method_form;
    public static final int itemPayoutMethodFormText = io.brarorix.pie.R.layout.item_payout_method_form_text;
    public static final int itemPayoutMethodFormSelect = io.brarorix.pie.R.layout.item_payout_method_form_select;
    public static final int itemPayoutMethodFormDate = io.brarorix.pie.R.layout.item_payout_method_form_date;
    public static final int viewPayoutMethodListItem = io.brarorix.pie.R.layout.view_payout_method_list_item;
    /**
     * fragmentCreditCardStripe is R.layout.fragment_credit_card_stripe, not the
     * fragment_rapid_refund_credit_card_stripe that
     * refundresources.LayoutIds.fragmentAlreVexCreditCardStripe reads.
     */
    public static final int fragmentCreditCardStripe = io.brarorix.pie.R.layout.fragment_credit_card_stripe;
    public static final int fragment_refund_summary = io.brarorix.pie.R.layout.fragment_refund_summary;
    public static final int fragment_request_refund = io.brarorix.pie.R.layout.fragment_request_refund;
    public static final int fragment_steps_checklist = io.brarorix.pie.R.layout.fragment_steps_checklist;
    public static final int view_order_details = io.brarorix.pie.R.layout.view_order_details;
    /**
     * The Java name follows the resource name view_alre_vex_section.
     */
    public static final int viewAlreVexSection = io.brarorix.pie.R.layout.view_alre_vex_section;
}
