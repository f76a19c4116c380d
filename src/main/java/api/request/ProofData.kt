package api.request

/**
 * Sealed, so ProofRequest accepts only the proof classes declared in this package and module.
 */
sealed class ProofData
