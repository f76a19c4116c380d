/*
 * Sealed base that keeps an email and password as private properties.
 */
package app.account

sealed class Credentials(
    private val email: String,
    private val password: String,
)
