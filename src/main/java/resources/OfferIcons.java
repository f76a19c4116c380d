package resources;

/**
 * Resource ids (drawable) read by the app code under these names; each one is the id from the app's R.
 */
public final class OfferIcons {
    private OfferIcons() {
    }

    public static final int claimedIcon = io.brarorix.pie.R.drawable.ic_offer_claimed;
    public static final int discountIcon = io.brarorix.pie.R.drawable.ic_offer_discount;
    public static final int eventIcon = io.brarorix.pie.R.drawable.ic_offer_event;
    public static final int giftIcon = io.brarorix.pie.R.drawable.ic_offer_gift;
    public static final int offerBackground = io.brarorix.pie.R.drawable.bg_offer;
    public static final int offerBadgeBackground = io.brarorix.pie.R.drawable.bg_offer_badge;
}
