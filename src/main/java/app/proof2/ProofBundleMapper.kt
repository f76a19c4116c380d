/*
 * Turns an updated-proof response into its mapped orders and optional user, with every order
 * resolving its proofs from one shared map keyed by id.
 */
package app.proof2

import app.account.User
import app.mapping.mapOrder
import app.mapping.mapProofs
import app.mapping2.UserMapper
import order.Order
import proofs.model.UpdatedProofResponse

fun UpdatedProofResponse.toAccountsAndDefault(): Pair<List<Order>, User?> {
    // Keyed by id so each order can look up its proofs; on duplicate ids the last one wins.
    val proofs = proofs.mapProofs().associateBy { it.id }

    // Null entries are skipped and a missing list gives an empty one.
    val orders = orders?.mapNotNull { order -> order?.let { it.mapOrder(proofs) } } ?: emptyList()
    val user = user?.let { UserMapper.map(it) }

    return Pair(orders, user)
}
