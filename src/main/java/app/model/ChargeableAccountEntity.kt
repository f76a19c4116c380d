/*
 * Immutable account record tied to an owner, with nullable names and a usable flag.
 */
package app.model

data class ChargeableAccountEntity(
  val id: String,
  val ownerId: String,
  val firstName: String?,
  val lastName: String?,
  val nickname: String?,
  val usable: Boolean
)
