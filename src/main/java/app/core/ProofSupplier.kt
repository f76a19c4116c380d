package app.core

import passkey.auth.PasskeyChallenge

/**
 * Never returns null, unlike ProofByIdFetcher.
 */
interface ProofSupplier : Function0<PasskeyChallenge> {
  override fun invoke(): PasskeyChallenge
}
