/*
 * Keeps a one-shot event in memory only, for payloads that may be null or are not parcelable.
 */
package app.viewstate

class ViewStateNonParcelableEvent<T>(private val payload: T) : ConsumableEvent<T>(payload) {

    override fun equals(other: Any?) = super.equals(other)
    /**
     * A null payload hashes as 0.
     */
    override fun hashCode(): Int = (payload?.hashCode() ?: 0) * 31 + isConsumed.hashCode()

    override fun toString(): String {
        return "ViewStateNonParcelableEvent(payload=$payload)"
    }
}
