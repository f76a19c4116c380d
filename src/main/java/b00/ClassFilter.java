package b00;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ClassFilter {
    private ClassFilter() {
    }

    public static final int claimedOffersInfo = io.brarorix.pie.R.id.claimed_offers_info;
    public static final int claimedOffersList = io.brarorix.pie.R.id.claimed_offers_list;
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int propertyName = io.brarorix.pie.R.id.property_name;
    public static final int title = io.brarorix.pie.R.id.title;
}
