/*
 * Lets callers start a PayPal connect flow identified by a tag string.
 */
package paypal

interface PayPalConnectLauncher {
    fun launchPayPalConnect(tag: String)
}
