package res;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int ITEM_CLAIMED_OFFER = io.brarorix.pie.R.layout.item_claimed_offer;
    public static final int itemStoreImageType1 = io.brarorix.pie.R.layout.item_store_image_type1;
    public static final int itemStoreImageType2 = io.brarorix.pie.R.layout.item_store_image_type2;
    public static final int itemStoreImageType3 = io.brarorix.pie.R.layout.item_store_image_type3;
}
