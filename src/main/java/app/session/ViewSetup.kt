/*
 * Builds the app's navigation graph on a NavController. It uses the main graph, opens at the start
 * destination, and passes the five tab destinations as sub-graph ids.
 */
package app.session

import app.ui2.buildNavGraph
import navigation.Destinations
import navigation.NavGraphs
import androidx.navigation.NavController

internal fun NavController.configure() {
    buildNavGraph(
        mainGraphId = NavGraphs.main,
        startDestId = Destinations.start,
        subGraphIds = arrayOf(
            Destinations.firstTab,
            Destinations.secondTab,
            Destinations.thirdTab,
            Destinations.fourthTab,
            Destinations.fifthTab,
        ),
    )
}
