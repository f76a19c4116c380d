/*
 * Gives the proofName as a section's id when it is a ProofType, and null for any other section.
 */
package proof.section

import app.proof.ProofType

fun Section.sectionId(): String? {
    return when (this) {
        is ProofType -> proofName
        else -> null
    }
}
