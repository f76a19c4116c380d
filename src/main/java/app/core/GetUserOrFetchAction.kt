/*
 * Returns the UserSupplier's user, calling FetchUserUseCase only when the supplier yields null.
 */
package app.core

import app.account.User

class GetUserOrFetchAction(
    private val getUserUseCase: UserSupplier,
    private val fetchUserUseCase: FetchUserUseCase
) : GetOrFetchUserUseCase {
    override fun invoke(): User = getUserUseCase() ?: fetchUserUseCase()
}
