/*
 * Decides guest status from the email: internal-domain emails are never guests.
 */
package app.core

import app.account.User
import app.model2.InternalEmailDomains

class GuestUserCheckImpl : GuestUserCheck {

    private val isInternatEmail = { email: String -> InternalEmailDomains.instance.matches(email) }

    override operator fun invoke(user: User): Boolean {
        val email = user.email
        return if (isInternatEmail(email)) {
            // internal email
            false
        } else {
            // The pattern is anchored: "guest-" followed by exactly 20 ASCII letters or digits,
            // and nothing else.
            email.matches("^guest-[a-zA-Z0-9]{20}$".toRegex())
        }
    }
}
