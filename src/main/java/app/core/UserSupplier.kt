/*
 * Function type with no arguments that returns a User or null.
 */
package app.core

import app.account.User

fun interface UserSupplier : () -> User?
