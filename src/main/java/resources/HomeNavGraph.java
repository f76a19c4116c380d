package resources;

/**
 * Resource ids (navigation) read by the app code under these names; each one is the id from the app's R.
 */
public final class HomeNavGraph {
    private HomeNavGraph() {
    }

    public static final int graph = io.brarorix.pie.R.navigation.home_tabs_graph;
}
