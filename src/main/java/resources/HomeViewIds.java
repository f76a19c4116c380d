/*
 * Holds navigation destination ids, navigation action ids and one host id for the home screens,
 * copied from R.id as static fields. Names ending in Destination match resources ending in
 * _destination, the action fields match the action_ resources, and navHost refers to
 * home_nav_host_fragment. Nothing here decides which id is used when; the class only links names
 * to R at compile time.
 */
package resources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class HomeViewIds {
    /**
     * Private and empty, so the class is only a holder for constants.
     */
    private HomeViewIds() {
    }

    public static final int accountDestination = io.brarorix.pie.R.id.account_destination;
    public static final int actionOpenAddress = io.brarorix.pie.R.id.action_open_address;
    /**
     * actionOpenAlreVex keeps the resource's own spelling, splitting at its underscore:
     * action_open_alre_vex.
     */
    public static final int actionOpenAlreVex = io.brarorix.pie.R.id.action_open_alre_vex;
    /**
     * ESim capitalises the S, while the resource spells it action_open_esim.
     */
    public static final int actionOpenESim = io.brarorix.pie.R.id.action_open_esim;
    public static final int actionOpenPassport = io.brarorix.pie.R.id.action_open_passport;
    public static final int actionOpenPayoutMethod = io.brarorix.pie.R.id.action_open_payout_method;
    /**
     * actionClaimOrder, actionOfferDetails, actionRedeemOffer and actionRequestRefund lack the
     * Open word that the other action fields carry, matching their resource names.
     */
    public static final int actionClaimOrder = io.brarorix.pie.R.id.action_claim_order;
    public static final int actionOfferDetails = io.brarorix.pie.R.id.action_offer_details;
    public static final int actionOpenClaims = io.brarorix.pie.R.id.action_open_claims;
    public static final int actionOpenFaq = io.brarorix.pie.R.id.action_open_faq;
    public static final int actionOpenHelp = io.brarorix.pie.R.id.action_open_help;
    public static final int actionOpenNotifications = io.brarorix.pie.R.id.action_open_notifications;
    public static final int actionOpenOffers = io.brarorix.pie.R.id.action_open_offers;
    public static final int actionOpenProfile = io.brarorix.pie.R.id.action_open_profile;
    public static final int actionOpenRewards = io.brarorix.pie.R.id.action_open_rewards;
    public static final int actionOpenRoot = io.brarorix.pie.R.id.action_open_root;
    public static final int actionOpenSettings = io.brarorix.pie.R.id.action_open_settings;
    public static final int actionOpenStores = io.brarorix.pie.R.id.action_open_stores;
    public static final int actionOpenSupport = io.brarorix.pie.R.id.action_open_support;
    public static final int actionOpenWallet = io.brarorix.pie.R.id.action_open_wallet;
    public static final int actionRedeemOffer = io.brarorix.pie.R.id.action_redeem_offer;
    public static final int actionRequestRefund = io.brarorix.pie.R.id.action_request_refund;
    /**
     * navHost shortens home_nav_host_fragment, dropping both the home prefix and the fragment
     * suffix, so searching for the field by its resource name won't find it.
     */
    public static final int navHost = io.brarorix.pie.R.id.home_nav_host_fragment;
    public static final int refundDestination = io.brarorix.pie.R.id.refund_destination;
    public static final int storesDestination = io.brarorix.pie.R.id.stores_destination;
}
