package app.core

import app.repository.SessionRepository

class UserRefresher(
    private val userRepository: SessionRepository,
    private val getOrFetchUserUseCase: GetOrFetchUserUseCase
) : UserRefreshAction {

    /**
     * May fetch the user first; the cleared session is the one keyed by that user's email.
     */
    override operator fun invoke() {
        // Get or fetch the current user.
        val user = getOrFetchUserUseCase()
        // Clear the logged in user's session.
        userRepository.clearSession(user.email)
    }
}
