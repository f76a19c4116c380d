package refundres;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class Ids {
    private Ids() {
    }

    public static final int action_alreVexConsent_to_refundTerms = io.brarorix.pie.R.id.action_alreVexConsent_to_refundTerms;
    public static final int action_alreVexConsent_to_alreVexConsent = io.brarorix.pie.R.id.action_alreVexConsent_to_alreVexConsent;
    public static final int action_alreVexConsent_to_creditCardStripe = io.brarorix.pie.R.id.action_alreVexConsent_to_creditCardStripe;
}
