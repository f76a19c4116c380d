/*
 * Saves the new address through the session repository, then reloads the supported currencies only
 * when the given current country id differs from the address's country id.
 */
package app.core

import app.account.Address
import app.repository.CurrencyRepository
import app.repository.SessionRepository

class AddressUpdaterImpl(
    private val userRepository: SessionRepository,
    private val currencyRepository: CurrencyRepository,
) : AddressUpdater {
    override fun invoke(newAddress: Address, currentCountryId: Int?) {
        userRepository.updateAddress(newAddress)
        // A null current id never equals a non-null country id, so it triggers the reload.
        if (currentCountryId == newAddress.countryId) return

        // The country changed: reload the supported currencies.
        currencyRepository.getSupportedCurrencies()
    }
}
