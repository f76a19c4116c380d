/*
 * Contract whose non-null return type guarantees callers a User.
 */
package app.core

import app.account.User

interface GetOrFetchUserUseCase {
    operator fun invoke(): User
}
