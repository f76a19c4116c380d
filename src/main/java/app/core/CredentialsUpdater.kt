/*
 * Declares a callable that takes SignUpCredentials and returns nothing.
 */
package app.core

import app.account.SignUpCredentials

interface CredentialsUpdater : (SignUpCredentials) -> Unit {
  override fun invoke(p1: SignUpCredentials)
}
