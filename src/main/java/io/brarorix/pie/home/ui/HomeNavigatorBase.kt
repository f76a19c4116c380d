/*
 * Looks up the home nav controller once at construction through the child fragment's grandparent,
 * and logs when it comes back null.
 */
package io.brarorix.pie.home.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import logging2.LoggerProvider

abstract class HomeNavigatorBase(childFragment: Fragment) {
    protected val navController: NavController? = (childFragment.parentFragment?.parentFragment as? HomeFragment)
        ?.navController
        ?: null.also {
            LoggerProvider.logger.logDebug("Home NavController is null")
        }
}
