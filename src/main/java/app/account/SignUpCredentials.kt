/*
 * Sign-up credentials; email and password go to the base, while countryCode stays only here.
 */
package app.account

data class SignUpCredentials(
    val email: String,
    val password: String,
    val countryCode: String,
) : Credentials(
    email = email,
    password = password,
)
