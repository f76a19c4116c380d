/*
 * Function-style contract taking a user id and returning nothing.
 */
package app.core

interface ClearUserCacheUseCase {
    operator fun invoke(userId: String)
}
