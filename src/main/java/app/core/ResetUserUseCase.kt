/*
 * Function-style contract that resets state for the given user id and returns nothing.
 */
package app.core

interface ResetUserUseCase {
    operator fun invoke(userId: String)
}
