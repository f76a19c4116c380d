package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import app.ui2.popBackStackSafely
import logging2.LoggerProvider

/**
 * Navigates to the destination; when it can't be reached from here, logs the failure and pops
 * the back stack instead.
 */
fun NavController.navigateSafelyOrPop(@IdRes destinationId: Int) {
    try {
        navigate(destinationId)
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logThrowable(e)
        popBackStackSafely()
    }
}
