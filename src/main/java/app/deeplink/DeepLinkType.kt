/*
 * Names the kinds of deep link that DeepLinkStore keys its entries by.
 */
package app.deeplink

enum class DeepLinkType {
    EMAIL_CONFIRMATION, NEW_ORDER, EMAIL, RESET_PASSWORD, PAYPAL_AUTH_ACCOUNT_CODE, ESIM_MARKETING
}
