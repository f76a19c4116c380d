package navigation;

/**
 * Resource ids (id, navigation) read by the app code under these names; each one is the id from the app's R.
 */
public final class Destinations {
    private Destinations() {
    }

    public static final int fifthTab = io.brarorix.pie.R.navigation.request_refund_graph;
    public static final int firstTab = io.brarorix.pie.R.navigation.home_tab_graph;
    public static final int fourthTab = io.brarorix.pie.R.navigation.redeem_offer_graph;
    public static final int secondTab = io.brarorix.pie.R.navigation.claim_order_graph;
    public static final int start = io.brarorix.pie.R.id.home_tab_graph;
    public static final int thirdTab = io.brarorix.pie.R.navigation.offer_details_graph;
}
