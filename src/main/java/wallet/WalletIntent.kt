/*
 * Defines the actions WalletViewModel accepts; Load is the only one.
 */
package wallet

import app.viewstate.Action

sealed class WalletIntent : Action {

    object Load: WalletIntent()
}
