package res;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class OfferIcons {
    private OfferIcons() {
    }

    public static final int DISCOUNT = io.brarorix.pie.R.drawable.ic_offer_discount;
    public static final int EVENT = io.brarorix.pie.R.drawable.ic_offer_event;
    public static final int GIFT = io.brarorix.pie.R.drawable.ic_offer_gift;
}
