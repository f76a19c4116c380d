/*
 * Wraps the two Stripe setup-intent calls. getStripeConfig creates an intent for a currency and
 * returns its config. createSetupIntent confirms an intent by id, maps the result to a User and
 * saves it through userDataSource before returning it.
 */
package app.data

import app.account.User
import app.api.ApiService
import app.mapping2.map
import app.payout.toStripeConfig
import app.repository.PaymentSetupRepository
import app.repository2.UserDataSource
import io.brarorix.pie.common.domain.model.payout.StripeConfig

class StripeRepositoryImpl(
    private val pieApi: ApiService,
    private val userDataSource: UserDataSource,
) : PaymentSetupRepository {
    override fun createSetupIntent(
        setupIntentId: String,
        isForCharging: Boolean,
    ): User {
        val rawUser = pieApi.confirmStripeSetupIntent(setupIntentId, isForCharging)
        val user = rawUser.map()

        // Saved before returning, so local user data reflects the confirmed intent as soon as the
        // caller gets it.
        userDataSource.saveUser(user)

        return user
    }

    override fun getStripeConfig(
        currencyCode: String?,
        isForCharging: Boolean,
    ): StripeConfig {
        val config = pieApi.createStripeSetupIntent(currencyCode, isForCharging)

        // Throws IllegalArgumentException with this message if the response maps to no config.
        return requireNotNull(config.toStripeConfig()) {
            "StripeConfig is null after createStripeSetupIntent call"
        }
    }
}
