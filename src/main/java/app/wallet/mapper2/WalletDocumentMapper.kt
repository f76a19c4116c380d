/*
 * Maps SuggestedAction both ways, carrying the CounterAction code as its constant name; a null
 * code stays null and an unknown name throws.
 */
package app.wallet.mapper2

import app.order.SuggestedActionObject
import order.CounterAction
import order.SuggestedAction

fun SuggestedActionObject.toDomain(): SuggestedAction = SuggestedAction(
    code = this.code?.let { CounterAction.valueOf(it) },
    instructions = this.instructions
)

fun SuggestedAction.toDto(): SuggestedActionObject = SuggestedActionObject(
    code = this.code?.name,
    instructions = this.instructions
)
