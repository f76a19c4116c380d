/*
 * Opens the PayPal connect authorization page in a Custom Tab from a fragment. The URL is the
 * configured PayPal base plus a connect path. Its query sets the code response type, the email
 * scope and the client ID. It also sets an https redirect to the host's paypal-redirect path and
 * uses the caller's tag as state.
 */
package paypal

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import mo.R

class FragmentPayPalConnectLauncher(
    private val fragment: Fragment,
) : PayPalConnectLauncher {
    override fun launchPayPalConnect(tag: String) {
        val clientId = fragment.getString(R.string.paypal_client_id)
        val redirectUri =
            Uri.Builder().scheme("https").authority(fragment.getString(R.string.host))
                .appendPath("paypal-redirect").build().toString()
        val authUri =
            Uri.parse(fragment.getString(R.string.paypal_url))
                .buildUpon()
                .appendPath("connect")
                .appendQueryParameter("flowEntry", "static")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "email")
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("state", tag)
                .build()
        val intent =
            CustomTabsIntent.Builder()
                .setShareState(2)
                .build()
        // requireContext throws if the fragment is not attached to a context, so this call works
        // only while it is attached.
        intent.launchUrl(fragment.requireContext(), authUri)
    }
}
