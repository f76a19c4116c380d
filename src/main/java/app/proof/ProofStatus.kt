/*
 * Lists the lifecycle states of a proof and maps lowercase status strings to them; find returns
 * null for an unmatched string.
 */
package app.proof

enum class ProofStatus(private val value: String) {
    NEW("new"),
    SUBMITTED("submitted"),
    CHANGE_REQUEST("change_request"),
    COMPLETE("complete");

    companion object LOOKUP {
        private val valuesByKey: Map<String, ProofStatus> = entries.associateBy { it.value }

        fun find(status: String): ProofStatus? = valuesByKey[status]
    }
}
