package b00;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int itemClaimedOffer = io.brarorix.pie.R.layout.item_claimed_offer;
    public static final int itemOffers = io.brarorix.pie.R.layout.item_offers;
    public static final int fragmentStores = io.brarorix.pie.R.layout.fragment_stores;
    public static final int fragmentFilter = io.brarorix.pie.R.layout.fragment_filter;
    public static final int itemCategory = io.brarorix.pie.R.layout.item_category;
    public static final int fragmentOfferDetailsDialog = io.brarorix.pie.R.layout.fragment_offer_details_dialog;
    public static final int fragmentRedeemOfferDialog = io.brarorix.pie.R.layout.fragment_redeem_offer_dialog;
}
