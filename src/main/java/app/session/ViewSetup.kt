package app.session

import app.ui2.buildNavGraph
import navigation.Destinations
import navigation.NavGraphs
import u7.q

internal fun q.configure() {
    // Reordering this array changes the tab order passed to buildNavGraph.
    buildNavGraph(
        this,
        Destinations.start,
        NavGraphs.main,
        tabs = arrayOf(
            Destinations.firstTab,
            Destinations.secondTab,
            Destinations.thirdTab,
            Destinations.fourthTab,
            Destinations.fifthTab,
        ),
    )
}
