/*
 * Checks, ignoring case, whether a string equals any value of any KnownValue entry.
 */
package app.common

object ValueMatcher {
    @JvmStatic
    fun String.matchesAnyKnownValue() =
        KnownValue.values().any { knownValue ->
            knownValue.getValues().any { it.equals(other = this, ignoreCase = true) }
        }
}
