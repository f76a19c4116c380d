/*
 * Callback contract for recording proof submissions and skips by proof name.
 */
package proof.tracking

public interface ProofEventListener {
  public fun logSubmission(proofName: String, isLinearFlow: Boolean)

  public fun logSkipped(proofName: String)
}
