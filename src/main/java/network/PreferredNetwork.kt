package network

/**
 * Card networks a co-branded card can be charged through; stored by name in Eligibility.
 */
enum class PreferredNetwork {
    VISA,
    MASTERCARD,
    CARTES_BANCAIRES,
}
