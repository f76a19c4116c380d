/*
 * Asks the Play In-App Review API for a review flow and shows it after a one-second pause, all
 * inside the caller's coroutine scope, so cancelling that scope stops the attempt.
 */
package storereview

import android.app.Activity
import app.review.ReviewLauncherContract
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class StoreReviewLauncher : ReviewLauncherContract {

    override fun launch(activity: Activity, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val reviewManager = ReviewManagerFactory.create(activity)
            try {
                val reviewInfo = reviewManager.requestReviewFlow().await()
                // Wait one second before showing the review flow
                delay(1000)
                reviewManager.launchReviewFlow(activity, reviewInfo).await()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch so the coroutine still ends
                // when its scope is cancelled.
                throw e
            } catch (e: Exception) {
                // The review is optional; skip it when the request fails.
            }
        }
    }
}
