/*
 * Extension helpers that find a User's first home-address or passport proof and derive status,
 * images and an id from it.
 */
package app.account

import app.model2.PhotoSource
import app.proof.Proof
import app.proof.ProofType

fun User.homeAddressProof(): Proof? {
  return proofs.firstOrNull { it.type == ProofType.USER_HOME_ADDRESS }
}

fun User.passportProof(): Proof? {
  return proofs.firstOrNull { it.type == ProofType.USER_PASSPORT }
}

/**
 * A proof that exists but does not need action counts as pending; no proof gives false.
 */
fun User.hasPendingHomeAddressProof(): Boolean {
  val proof = homeAddressProof()
  return proof != null && !proof.needsAction
}

fun User.hasPendingPassportProof(): Boolean {
  val proof = passportProof()
  return proof != null && !proof.needsAction
}

fun User.getPassportVerifications(): List<PhotoSource> {
  val proof = passportProof()
  // Without a passport proof this gives an empty list, not null.
  return proof?.images ?: emptyList()
}

fun User.getPassportProofId(): String? {
  return passportProof()?.id
}

fun User.toSelfieSource(): PhotoSource? {
  return selfieUrl?.let { PhotoSource.PhotoUrl(it) }
}
