/*
 * Set-like store of string keys, used to remember which one-time events were already sent.
 */
package analytics

interface EventCache {
    fun add(key: String)
    fun clear()
    fun contains(key: String): Boolean
}
