/*
 * Holds R.id view ids under the names the app code uses. Each field is a static final int equal to
 * one R.id value, and the class holds only these constants.
 */
package b00;

/**
 * Resource ids (id) read by the app code under these names; each one is the id from the app's R.
 */
public final class ClassFilter {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ClassFilter() {
    }

    public static final int claimedOffersInfo = io.brarorix.pie.R.id.claimed_offers_info;
    public static final int claimedOffersList = io.brarorix.pie.R.id.claimed_offers_list;
    /**
     * icon, title, description, subtitle and info are generic id names. Any layout declaring an id
     * with the same name shares this value, so the id alone doesn't say which layout it belongs
     * to.
     */
    public static final int icon = io.brarorix.pie.R.id.icon;
    public static final int propertyName = io.brarorix.pie.R.id.property_name;
    public static final int title = io.brarorix.pie.R.id.title;
    public static final int actionMenu = io.brarorix.pie.R.id.action_menu;
    public static final int mapFragmentContainer = io.brarorix.pie.R.id.map_fragment_container;
    public static final int propertiesList = io.brarorix.pie.R.id.properties_list;
    public static final int categoriesRecycler = io.brarorix.pie.R.id.categories_recycler;
    public static final int doneButton = io.brarorix.pie.R.id.done_button;
    public static final int pieToolbar = io.brarorix.pie.R.id.pie_toolbar;
    public static final int resetButton = io.brarorix.pie.R.id.reset_button;
    public static final int categoryCheckbox = io.brarorix.pie.R.id.category_checkbox;
    public static final int description = io.brarorix.pie.R.id.description;
    public static final int okButton = io.brarorix.pie.R.id.ok_button;
    public static final int subtitle = io.brarorix.pie.R.id.subtitle;
    public static final int info = io.brarorix.pie.R.id.info;
}
