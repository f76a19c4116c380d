/*
 * Two nullable strings, code and instructions, held as a value type.
 */
package app.order

data class SuggestedActionObject(
    val code: String?,
    val instructions: String?,
)
