package app.core

import passkey.auth.PasskeyChallenge

/**
 * Returns null when no challenge is created, like ProofByIdFetcher.
 */
interface ProofSupplier : Function0<PasskeyChallenge?> {
  override fun invoke(): PasskeyChallenge?
}
