/*
 * Function type taking an Address and an optional Int, returning nothing.
 */
package app.core

import app.account.Address

fun interface AddressUpdater : (Address, Int?) -> Unit
