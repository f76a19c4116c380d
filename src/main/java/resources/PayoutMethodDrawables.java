/*
 * Holds icons for saved payout methods, one per wallet service and one per card network, copied
 * from R.drawable. The two wallet icons use the payout_ic_ prefix, while the card icons use
 * payout_method_card_, so the field name alone doesn't show which prefix a resource carries.
 */
package resources;

/**
 * Resource ids (drawable) of the saved payout method's details; each one is the id from the app's R.
 */
public final class PayoutMethodDrawables {
    private PayoutMethodDrawables() {
    }

    public static final int wechat = io.brarorix.pie.R.drawable.payout_ic_wechat;
    public static final int paypal = io.brarorix.pie.R.drawable.payout_ic_paypal;
    public static final int visa = io.brarorix.pie.R.drawable.payout_method_card_visa;
    public static final int mastercard = io.brarorix.pie.R.drawable.payout_method_card_mastercard;
    /**
     * Field names spell a network out where the resource shortens it: americanExpress is
     * payout_method_card_amex, dinersClub is payout_method_card_diners and eftposAustralia is
     * payout_method_card_eftpos.
     */
    public static final int americanExpress = io.brarorix.pie.R.drawable.payout_method_card_amex;
    public static final int dinersClub = io.brarorix.pie.R.drawable.payout_method_card_diners;
    public static final int discover = io.brarorix.pie.R.drawable.payout_method_card_discover;
    public static final int jcb = io.brarorix.pie.R.drawable.payout_method_card_jcb;
    public static final int unionPay = io.brarorix.pie.R.drawable.payout_method_card_unionpay;
    public static final int cartesBancaires = io.brarorix.pie.R.drawable.payout_method_card_cartes_bancaires;
    public static final int eftposAustralia = io.brarorix.pie.R.drawable.payout_method_card_eftpos;
}
