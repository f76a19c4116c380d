/*
 * Error body with an optional message, error and per-field message lists.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    val message: String? = null,
    val error: String? = null,
    val errors: Map<String, List<String>>? = null
) {
    /**
     * Field keys are dropped and each field's messages become one line, e.g. {email: [invalid,
     * taken]} gives "invalid. taken."; null errors give null.
     */
    fun joinErrors() = errors?.values?.joinToString("\n") { it.joinToString(separator = ". ", postfix = ".") }
}
