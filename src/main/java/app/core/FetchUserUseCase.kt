/*
 * Function-style contract that returns a non-null User.
 */
package app.core

import app.account.User

interface FetchUserUseCase {
    operator fun invoke(): User
}
