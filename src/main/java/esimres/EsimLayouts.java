package esimres;

/**
 * Layout resources read by the eSIM bindings under these names; each one is the layout from the app's R.
 */
public final class EsimLayouts {
    private EsimLayouts() {
    }

    public static final int fragmentEsimParent = io.brarorix.pie.R.layout.fragment_esim_parent;
    public static final int fragmentEsimPassport = io.brarorix.pie.R.layout.fragment_esim_passport;
    public static final int fragmentEsimPurchaseStripeForm = io.brarorix.pie.R.layout.fragment_esim_purchase_stripe_form;
    public static final int fragmentEsimPurchaseStripeFormLayout = io.brarorix.pie.R.layout.fragment_esim_purchase_stripe_form_layout;
}
