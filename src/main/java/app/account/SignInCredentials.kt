/*
 * Sign-in credentials whose email and password are both forwarded to the Credentials base.
 */
package app.account

data class SignInCredentials(
    val email: String,
    val password: String,
) : Credentials(
    email = email,
    password = password,
)
