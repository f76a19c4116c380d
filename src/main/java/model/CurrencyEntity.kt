/*
 * Currency record with a Long id, name, code and a list of payout method strings.
 */
package model

data class CurrencyEntity(
    val id: Long,
    val name: String,
    val code: String,
    val availablePayoutMethods: List<String>
)
