/*
 * Pairs a button label with the callback run when it is pressed.
 */
package refund_status.components

data class Action(val text: String, val onClick: () -> Unit)
