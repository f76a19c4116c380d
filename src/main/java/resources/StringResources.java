package resources;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int claimOffer = io.brarorix.pie.R.string.claim_offer;
    public static final int discountOffer = io.brarorix.pie.R.string.discount_offer;
    public static final int eventOffer = io.brarorix.pie.R.string.event_offer;
    public static final int giftOffer = io.brarorix.pie.R.string.gift_offer;
    public static final int offerClaimed = io.brarorix.pie.R.string.offer_claimed;
    public static final int offerValidUntil = io.brarorix.pie.R.string.offer_details_subtitle;
}
