package app.deeplink

/**
 * Data carried by a deep link; DeepLinkStore keeps at most one per DeepLinkType.
 */
sealed class DeepLink {
    data class EmailConfirmation(val token: String) : DeepLink()
    data class NewOrder(val orderId: String) : DeepLink()
    data class Email(val email: String) : DeepLink()
    data class ResetPassword(val token: String) : DeepLink()
    data class PaypalAuthAccountCode(val authCode: String) : DeepLink()
    object EsimMarketing : DeepLink()
}
