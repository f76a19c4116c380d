/*
 * Holds layout ids for map markers, store image rows, offer views, property lists and sheets, and
 * two dialogs, copied from R.layout as static fields. MAP_MARKER_MERCHANT and mapMarkerMerchant
 * point at the same layout, so they always hold equal values and either one can be compared with
 * the other.
 */
package resources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    /**
     * Same value as mapMarkerMerchant below; changing the resource in only one of the two would
     * make them refer to different layouts.
     */
    public static final int MAP_MARKER_MERCHANT = io.brarorix.pie.R.layout.map_marker_merchant;
    public static final int itemPropertyDetails = io.brarorix.pie.R.layout.item_property_details;
    public static final int itemPropertyWithOfferDetails = io.brarorix.pie.R.layout.item_property_with_offer_details;
    /**
     * These three variants share the type1 to type3 numbering with the itemStoreImageType ids in
     * ClassFilter.
     */
    public static final int itemStoreImageType1 = io.brarorix.pie.R.layout.item_store_image_type1;
    public static final int itemStoreImageType2 = io.brarorix.pie.R.layout.item_store_image_type2;
    public static final int itemStoreImageType3 = io.brarorix.pie.R.layout.item_store_image_type3;
    public static final int mapMarkerMerchant = io.brarorix.pie.R.layout.map_marker_merchant;
    public static final int viewActionMenu = io.brarorix.pie.R.layout.view_action_menu;
    public static final int viewOffer = io.brarorix.pie.R.layout.view_offer;
    public static final int viewOfferBadge = io.brarorix.pie.R.layout.view_offer_badge;
    public static final int viewPropertyBottomSheet = io.brarorix.pie.R.layout.view_property_bottom_sheet;
    public static final int itemPropertyHeader = io.brarorix.pie.R.layout.item_property_header;
    public static final int viewPropertiesList = io.brarorix.pie.R.layout.view_properties_list;
    public static final int fragmentOfferDetailsDialog = io.brarorix.pie.R.layout.fragment_offer_details_dialog;
    public static final int fragmentRedeemOfferDialog = io.brarorix.pie.R.layout.fragment_redeem_offer_dialog;
}
