package b00;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int itemClaimedOffer = io.brarorix.pie.R.layout.item_claimed_offer;
    public static final int itemOffers = io.brarorix.pie.R.layout.item_offers;
}
