package mo;

/**
 * Resource ids (id) of the payout method screens' navigation actions; each one is the id from the app's R.
 */
public final class ActionIds {
    private ActionIds() {
    }

    public static final int actionPayoutMethodSelectionToSaved = io.brarorix.pie.R.id.action_payout_method_selection_to_saved;
    public static final int actionPayoutMethodSelectionToBankAccount = io.brarorix.pie.R.id.action_payout_method_selection_to_bank_account;
    public static final int actionPayoutMethodSelectionToCreditCardStripe = io.brarorix.pie.R.id.action_payout_method_selection_to_credit_card_stripe;
    public static final int actionPayoutMethodSelectionToWeChat = io.brarorix.pie.R.id.action_payout_method_selection_to_we_chat;
}
