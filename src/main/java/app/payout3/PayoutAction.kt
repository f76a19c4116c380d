/*
 * Defines the two actions that PayoutViewModel splits by type: refreshing the payout form for a
 * request and currency, and saving a request. Each class writes equals, hashCode and toString by
 * hand over its constructor fields. Two actions with equal fields therefore compare equal and hash
 * alike, as data classes would.
 */
package app.payout3

import app.viewstate.Action
import io.brarorix.pie.common.domain.model.Currency
import garrinia.GarriniaRequest

internal sealed class PayoutAction: Action {
    internal class RefreshFormAction(
        val request: GarriniaRequest,
        val currency: Currency,
    ) : PayoutAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact runtime classes rather than using an is-check keeps equality
            // symmetric against any other PayoutAction type.
            if (other?.javaClass != javaClass) return false

            other as RefreshFormAction

            if (request != other.request) return false
            if (currency != other.currency) return false

            return true
        }

        override fun hashCode(): Int {
            var result = request.hashCode()
            // The 31-multiplier mixes both fields, so the hash changes with either one and stays
            // consistent with equals, which compares request and currency.
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "RefreshFormAction(" +
                    "request=$request," +
                    " currency=$currency" +
                    ")"
        }
    }

    internal class SaveDataAction(
        val request: GarriniaRequest
    ) : PayoutAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SaveDataAction

            // Equality rests entirely on GarriniaRequest's own equals.
            if (request != other.request) return false

            return true
        }

        override fun hashCode(): Int {
            return request.hashCode()
        }

        override fun toString(): String {
            return "SaveDataAction(" +
                    "request=$request" +
                    ")"
        }
    }
}
