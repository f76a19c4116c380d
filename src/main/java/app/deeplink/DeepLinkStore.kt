/*
 * Holds deep-link payloads parsed from a JSON object, keyed by type, so each can be read once.
 * update replaces the whole map from the JSON keys it knows and skips blank strings. has checks
 * for an entry without removing it, and consume returns and removes an entry cast to the subtype
 * the caller asks for.
 */
package app.deeplink

import android.util.Base64
import logging2.LoggerProvider
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class DeepLinkStore : KoinComponent {

    private val links = mutableMapOf<DeepLinkType, DeepLink>()

    /**
     * Removes the entry whether or not it exists, so a second consume for the same type returns
     * null. The cast is unchecked, so a wrong subtype only fails where the result is used.
     */
    fun <T : DeepLink> consume(deepLinkType: DeepLinkType): T? {
        val deepLink = links[deepLinkType]
        links.remove(deepLinkType)
        return deepLink as T?
    }

    fun has(deepLinkType: DeepLinkType) = links.containsKey(deepLinkType)

    fun update(newData: JSONObject) {
        // Clearing first drops every earlier link, consumed or not, before newData is read.
        links.clear()

        newData.getStringOrNull("confirmation_token")
            ?.takeIf { it.isNotBlank() }
            ?.also { links[DeepLinkType.EMAIL_CONFIRMATION] = DeepLink.EmailConfirmation(it) }

        newData.getStringOrNull("orderId")
            ?.takeIf { it.isNotBlank() }
            ?.also { links[DeepLinkType.NEW_ORDER] = DeepLink.NewOrder(it) }

        newData.getStringOrNull("email")
            ?.takeIf { it.isNotBlank() }
            ?.also {
                // The email value arrives Base64-encoded and is turned into a String as UTF-8.
                // Malformed Base64 makes Base64.decode throw, which ends update before the later
                // keys are read.
                val decodedBytes = Base64.decode(it.toByteArray(), Base64.DEFAULT)
                val decodedString = String(decodedBytes)
                links[DeepLinkType.EMAIL] = DeepLink.Email(decodedString)
            }

        newData.getStringOrNull("reset_password_token")
            ?.takeIf { it.isNotBlank() }
            ?.also { links[DeepLinkType.RESET_PASSWORD] = DeepLink.ResetPassword(it) }

        val state = newData.getStringOrNull("state")
        val code = newData.getStringOrNull("code")
        // A PayPal code is stored only when state matches exactly. The code is not blank-checked,
        // so an empty code is still stored.
        if (state == "paypal_auth_account") {
            if (code != null) {
                links[DeepLinkType.PAYPAL_AUTH_ACCOUNT_CODE] =
                    DeepLink.PaypalAuthAccountCode(code)
            } else {
                LoggerProvider.getLogger().logDebug("PayPal identifier is present, but auth code is null")
            }
        }
        if (newData.getStringOrNull("source") == "esim_marketing_link") {
            links[DeepLinkType.ESIM_MARKETING] = DeepLink.EsimMarketing
        }
    }
}
