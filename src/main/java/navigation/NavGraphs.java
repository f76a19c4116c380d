package navigation;

/**
 * Resource ids (navigation) read by the app code under these names; each one is the id from the app's R.
 */
public final class NavGraphs {
    private NavGraphs() {
    }

    public static final int main = io.brarorix.pie.R.navigation.home_main_graph;
}
