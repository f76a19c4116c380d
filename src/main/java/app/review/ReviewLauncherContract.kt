package app.review

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the store's in-app review flow over the given activity.
 */
interface ReviewLauncherContract {
    fun launch(activity: Activity, coroutineScope: CoroutineScope)
}
