/*
 * Pairs a currency's Long id with its code, without name or payout methods.
 */
package model

data class ProbableUserCurrencyEntity(val id: Long, val code: String)
