/*
 * Wallet entry with two numeric ids, amount and time as strings, optional popup text and detail
 * pairs.
 */
package app.model

data class PieWalletEntryEntity(val internalId: Long, val id: Long, val title: String, val description: String, val transactionTime: String, val amount: String,
                       val note: String?, val popupTitle: String?, val popupText: String?, val details: List<PieWalletEntryDetailEntity>)
