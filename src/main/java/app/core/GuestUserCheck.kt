/*
 * Predicate over a User that returns true or false.
 */
package app.core

import app.account.User

fun interface GuestUserCheck : (User) -> Boolean
