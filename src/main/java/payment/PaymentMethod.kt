package payment

/**
 * Payment methods, each identified by the name of its payment service.
 */
enum class PaymentMethod(private val serviceName: String) {
    /**
     * Lookup key for fromServiceName; each entry needs a distinct service name.
     */
    BANK_ACCOUNT("garrinia"),
    STRIPE_CREDIT_CARD("stripe"),
    WECHAT("wechat"),
    PAYPAL("paypal");

    companion object {
        private val byServiceName: Map<String, PaymentMethod> = PaymentMethod.entries
            .associateBy { it.serviceName }

        /**
         * Exact, case-sensitive match; returns null for any unknown name.
         */
        fun fromServiceName(serviceName: String): PaymentMethod? =
            byServiceName[serviceName]
    }
}
