/*
 * Reads the session state as a User, copies it into the travel profile repository, and returns
 * that same User to the caller.
 */
package app.core

import app.account.User
import app.repository.SessionRepository
import app.repository.TravelProfileRepository

class FetchUserAction(
    private val userRepository: SessionRepository,
    private val intercomRepository: TravelProfileRepository
) : FetchUserUseCase {
    override fun invoke(): User {
        val user = userRepository.getSessionState()
        intercomRepository.setTravelProfile(user)
        return user
    }
}
