/*
 * Outcome of creating an account: a success flag plus errors keyed by string.
 */
package garrinia

data class CreateGarriniaAccountResult(
    val isSuccess: Boolean,
    val errors: Map<String, String>
)
