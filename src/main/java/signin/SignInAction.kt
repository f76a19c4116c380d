/*
 * Defines the actions sent to SignInViewModel. The only action carries an SSO provider and token.
 * It compares by value, so two actions with an equal provider and token are treated as the same.
 */
package signin

import app.viewstate.Action
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

sealed class SignInAction : Action {

    class SignInWithSSOAction(
        val ssoProvider: SSOProvider,
        val token: SSOToken
    ) : SignInAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignInWithSSOAction) return false
            if (ssoProvider != other.ssoProvider) return false
            if (token != other.token) return false
            return true
        }

        /**
         * Combines both field hashes with the 31 multiplier, which keeps it consistent with equals
         * above.
         */
        override fun hashCode(): Int {
            var result = ssoProvider.hashCode()
            result = 31 * result + token.hashCode()
            return result
        }

        override fun toString(): String {
            return "SignInWithSSOAction(ssoProvider=${ssoProvider}, token=${token})"
        }
    }

}
