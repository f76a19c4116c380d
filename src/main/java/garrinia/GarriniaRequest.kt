/*
 * Payout request with a currency and optional details; isChineseCard needs both CNY and the
 * chinese_card type.
 */
package garrinia

data class GarriniaRequest(
    val currencyCode: String,
    val details: GarriniaRequestDetails?
) {

    fun isChineseCard(): Boolean {
        return currencyCode == "CNY" && details?.payoutOptionType == "chinese_card"
    }

    companion object
}
