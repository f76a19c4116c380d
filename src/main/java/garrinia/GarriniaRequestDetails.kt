package garrinia

/**
 * payoutOptionType is compared as exact text, e.g. chinese_card in GarriniaRequest.
 */
data class GarriniaRequestDetails(
    val payoutOptionType: String,
    val params: Map<String, String>
)
