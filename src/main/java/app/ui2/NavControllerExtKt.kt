package app.ui2

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import logging2.LoggerProvider

/**
 * Catches and logs navigation failures instead of crashing,
 * e.g. java.lang.IllegalArgumentException: Navigation destination not found.
 *
 * Example of usage:
 * ```
 * navController.navigateSafely(ProfileFragmentDirections.actionProfileToVehicleHistory())
 * ```
 */
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
    }
}

@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateSafely(directions)

/**
 * Catches and logs navigation failures instead of crashing,
 * e.g. java.lang.IllegalArgumentException: Navigation destination not found.
 *
 * Example of usage:
 * ```
 * navController.navigateSafelyWithExtras(ProfileFragmentDirections.actionProfileToVehicleHistory(), extras)
 * ```
 */
fun NavController.navigateSafelyWithExtras(directions: NavDirections, extras: Navigator.Extras) {
    try {
        navigate(directions, extras)
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
    }
}

/**
 * Example of usage:
 * ```
 * navController.navigateWithSharedElements(
 *      ProfileFragmentDirections.actionProfileToVehicleHistory(),
 *      element to ELEMENT_NAME,
 * )
 * ```
 */
fun NavController.navigateWithSharedElements(
    directions: NavDirections,
    vararg sharedElements: Pair<out View, String>,
) {
    // Each view is paired with its transition name. A failure is logged exactly like
    // navigateSafely.
    try {
        navigate(directions, FragmentNavigatorExtras(*sharedElements))
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
    }
}

/**
 * Use this function in case back press callback.
 *
 * Example of usage:
 * ```
 *    val callback = object : OnBackPressedCallback(true) {
 *        override fun handleOnBackPressed() {
 *           navController.popBackStackSafely()
 *        }
 *    }
 *    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
 * ```
 */
fun NavController.popBackStackSafely(): Boolean {
    return try {
        // False means nothing was popped, either because the stack was empty or because a failure
        // was caught. Callers cannot tell which.
        popBackStack()
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
        false
    }
}

fun NavController.popBackStackToSafely(
    @IdRes destinationId: Int,
    inclusive: Boolean = false
): Boolean {
    return try {
        // A destinationId that is not on the back stack returns false without popping and does not
        // throw.
        popBackStack(destinationId, inclusive)
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
        // If the targeted pop throws, this falls back to a single plain pop, so the stack may end
        // somewhere other than destinationId.
        this.popBackStackSafely()
    }
}

/**
 * Use this function in order to build and store the complex hierarchy of the nav graph.
 * The provided [mainGraphId] value is a reference to the main (or root) nav graph.
 * The [startDestId] is the first destination to open in the main nav graph.
 * [subGraphIds] is a list of sub-graphs includes in the main nav graph.
 *
 * Example of usage:
 * ```
 * navController.buildNavGraph(
 *     mainGraphId = R.navigation.nav_graph,
 *     startDestId = R.id.splashFragment,
 *     subGraphIds = arrayOf(R.navigation.launch_nav_graph, R.navigation.auth_nav_graph)
 * )
 * ```
 */
fun NavController.buildNavGraph(
    @NavigationRes mainGraphId: Int,
    @IdRes startDestId: Int,
    subGraphIds: Array<Int> = emptyArray(),
) {
    val rootGraph = getNavGraph(mainGraphId)
    // Subgraphs are inflated in array order. An empty array leaves the root graph as inflated.
    val subGraphs = subGraphIds.map(::getNavGraph)
    subGraphs.forEach(rootGraph::addDestination)
    // The start destination must be set before assigning graph, because the assignment opens it.
    rootGraph.setStartDestination(startDestId)
    graph = rootGraph
}

fun NavController.getNavGraph(@NavigationRes graphResId: Int): NavGraph = navInflater.inflate(graphResId)
