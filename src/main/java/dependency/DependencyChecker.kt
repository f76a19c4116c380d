/*
 * Checks whether a class loads by name, logging instead of throwing when it is absent.
 */
package dependency

import logging.Logger

object DependencyChecker {
    fun isClassAvailable(className: String): Boolean {
        return try {
            // Only ClassNotFoundException is caught; other loading errors propagate to the caller.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            Logger.info("Could not find $className. If expected, import the dependency into your app.")
            false
        }
    }
}
