// Stand-in for the Branch deep-link SDK (stubs/branch): the real SDK needs a Branch key and
// Branch's servers, which can't be had here. A session reports the opening link's query
// parameters as the link data, the way the app reads Branch's link payload.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Branch private constructor() {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        /** Reports the session on the main thread, after the caller's own start work. */
        fun init() {
            val callback = callback ?: return
            val link = data
            Handler(Looper.getMainLooper()).post {
                val params = JSONObject().put("+clicked_branch_link", link != null)
                link?.queryParameterNames?.forEach { name -> params.put(name, link.getQueryParameter(name)) }
                callback.onInitFinished(params, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
