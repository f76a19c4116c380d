/*
 * Holds view ids as static fields that copy R.id under camelCase names, with no logic and no
 * mutable state. Each name is the snake_case resource name written in camelCase, so addressText
 * maps to address_text. Because every field reads R directly, renaming or deleting one of these
 * resource ids breaks compilation of this class rather than going unnoticed.
 */
package resources;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ClassFilter {
    /**
     * Private and empty, so the class can't be instantiated and serves only as a holder for
     * constants.
     */
    private ClassFilter() {
    }

    /**
     * The fields are listed alphabetically, from addressContainer down to typeName.
     */
    public static final int addressContainer = io.brarorix.pie.R.id.address_container;
    public static final int addressText = io.brarorix.pie.R.id.address_text;
    public static final int bottomSheetLayout = io.brarorix.pie.R.id.bottom_sheet_layout;
    public static final int categoryImage = io.brarorix.pie.R.id.category_image;
    public static final int categoryText = io.brarorix.pie.R.id.category_text;
    public static final int claimOfferButton = io.brarorix.pie.R.id.claim_offer_button;
    public static final int descriptionText = io.brarorix.pie.R.id.description_text;
    public static final int distanceText = io.brarorix.pie.R.id.distance_text;
    public static final int filterBadge = io.brarorix.pie.R.id.filter_badge;
    public static final int filterButton = io.brarorix.pie.R.id.filter_button;
    /**
     * icon, info and title keep plain resource names with no screen prefix, so each is a single id
     * shared by every layout that declares that same name.
     */
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int imagesContainer = io.brarorix.pie.R.id.images_container;
    public static final int info = io.brarorix.pie.R.id.info;
    /**
     * The nine itemStoreImageType fields form a three-by-three grid: TypeN picks one of three
     * groups and ImageN one of three ids in that group. They share the type1 to type3 numbering of
     * the item_store_image_type layouts in LayoutResources, so a fourth image slot would need a
     * new resource id and a new field here.
     */
    public static final int itemStoreImageType1Image1 = io.brarorix.pie.R.id.item_store_image_type1_image1;
    public static final int itemStoreImageType1Image2 = io.brarorix.pie.R.id.item_store_image_type1_image2;
    public static final int itemStoreImageType1Image3 = io.brarorix.pie.R.id.item_store_image_type1_image3;
    public static final int itemStoreImageType2Image1 = io.brarorix.pie.R.id.item_store_image_type2_image1;
    public static final int itemStoreImageType2Image2 = io.brarorix.pie.R.id.item_store_image_type2_image2;
    public static final int itemStoreImageType2Image3 = io.brarorix.pie.R.id.item_store_image_type2_image3;
    public static final int itemStoreImageType3Image1 = io.brarorix.pie.R.id.item_store_image_type3_image1;
    public static final int itemStoreImageType3Image2 = io.brarorix.pie.R.id.item_store_image_type3_image2;
    public static final int itemStoreImageType3Image3 = io.brarorix.pie.R.id.item_store_image_type3_image3;
    public static final int listButton = io.brarorix.pie.R.id.list_button;
    public static final int mapButton = io.brarorix.pie.R.id.map_button;
    /**
     * merchantIcon and merchantIconBackground are two distinct ids, even though one name begins
     * with the other.
     */
    public static final int merchantIcon = io.brarorix.pie.R.id.merchant_icon;
    public static final int merchantIconBackground = io.brarorix.pie.R.id.merchant_icon_background;
    public static final int merchantNameText = io.brarorix.pie.R.id.merchant_name_text;
    public static final int nameText = io.brarorix.pie.R.id.name_text;
    public static final int offerBadge = io.brarorix.pie.R.id.offer_badge;
    public static final int offerDetailsButton = io.brarorix.pie.R.id.offer_details_button;
    public static final int offerImage = io.brarorix.pie.R.id.offer_image;
    public static final int offerSection = io.brarorix.pie.R.id.offer_section;
    public static final int pinIcon = io.brarorix.pie.R.id.pin_icon;
    public static final int progressIndicator = io.brarorix.pie.R.id.progress_indicator;
    public static final int propertiesRecycler = io.brarorix.pie.R.id.properties_recycler;
    public static final int storeImagesRecycler = io.brarorix.pie.R.id.store_images_recycler;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int typeName = io.brarorix.pie.R.id.type_name;
}
