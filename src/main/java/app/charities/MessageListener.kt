/*
 * Callback whose show method takes an amount and a charity as strings.
 */
package app.charities

interface MessageListener {
    fun show(amount: String, charity: String)
}
