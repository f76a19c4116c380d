/*
 * Declares two lookups that each return a nullable PasskeyChallenge, one keyed by email.
 */
package app.repository

import passkey.auth.PasskeyChallenge

interface AccountRepository {
    fun findAccount(email: String): PasskeyChallenge?

    fun getAccount(): PasskeyChallenge?
}
