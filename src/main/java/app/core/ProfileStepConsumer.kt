/*
 * Function type that consumes SignInCredentials and returns nothing.
 */
package app.core

import app.account.SignInCredentials

fun interface ProfileStepConsumer : (SignInCredentials) -> Unit
