/*
 * Defines a one-method callback whose onResult takes no arguments and returns nothing.
 */
package payout5

interface PayoutCallback {

    fun onResult()
}
