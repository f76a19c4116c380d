/*
 * Payout account record in which id, owner and payout method are required and every other field is
 * nullable.
 */
package app.model

data class PayableAccountEntity(val id: String, val ownerId: String, val payoutMethod: String, val accountId: String?, val fullName: String?,
                          val scheme: String?, val expiryYear: Int?, val expiryMonth: Int?, val nickname: String?)
