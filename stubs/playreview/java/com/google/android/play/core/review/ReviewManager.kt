// Stand-in for Google Play's in-app review library (com.google.android.play:review), whose review
// sheet is shown by the Play Store app, which can't be had here. The review flow is always offered
// and each launch is kept (ReviewManagerFactory.launches), the way the Play Store would show its
// sheet over the given activity: only the members the app calls.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor(val packageName: String)

class ReviewManager internal constructor(private val context: Context) {

    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo(context.packageName))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        ReviewManagerFactory.launches += activity.javaClass.name
        return Tasks.forResult(null)
    }
}

object ReviewManagerFactory {
    /** The activities the review sheet was shown over, oldest first. */
    val launches: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun create(context: Context) = ReviewManager(context)
}
