/*
 * Defines the closed set of sign-up actions that the view model routes by subtype: init, country
 * selection and SSO sign-up. The two actions that carry data write their own equality, hashing and
 * toString, so actions with equal payloads compare equal.
 */
package signup

import app.model2.Country
import app.viewstate.Action
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

sealed class SignUpAction : Action {

    object InitAction : SignUpAction()

    class SelectCountryAction(val country: Country?) : SignUpAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCountryAction) return false
            if (country != other.country) return false
            return true
        }

        override fun hashCode(): Int {
            // A null country hashes to 0, so every selection with a null country shares one hash
            // and compares equal to the others.
            return country?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SelectCountryAction(country=$country)"
        }
    }

    /** SSO sign up */
    class SignUpWithSSOAction(
        val type: SSOProvider,
        val token: SSOToken,
        val countryCode: String,
    ) : SignUpAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUpWithSSOAction) return false
            if (type != other.type) return false
            if (token != other.token) return false
            if (countryCode != other.countryCode) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the three field hashes with a multiplier of 31. For example, field hashes
            // 1, 2 and 3 give 31*(31*1+2)+3 = 1026.
            return 31 * (31 * type.hashCode() + token.hashCode()) +
                countryCode.hashCode()
        }

        override fun toString(): String {
            return "SignUpWithSSOAction(type=$type, token=$token, countryCode=$countryCode)"
        }
    }
}
