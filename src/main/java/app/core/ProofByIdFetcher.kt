/*
 * Declares a callable that maps a string to a nullable PasskeyChallenge.
 */
package app.core

import passkey.auth.PasskeyChallenge

interface ProofByIdFetcher : (String) -> PasskeyChallenge? {
  override fun invoke(p1: String): PasskeyChallenge?
}
