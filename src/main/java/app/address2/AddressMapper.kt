/*
 * Extension functions that return updated copies of HomeAddressViewState and convert between the
 * form's AddressParams, the account Address and DraftAddressData. Each public extension hands off
 * to a private helper that uses copy or a constructor, so the receiver itself is never changed.
 * Setting countries with an address also clears inProgress, while withInProgress and
 * withInProgressCleared change only that flag.
 */
package app.address2

import app.account.Address
import app.model2.Country
import app.proof.DraftData.DraftAddressData

fun HomeAddressViewState.withCountriesAndAddress(
    countries: List<Country>,
    address: Address?,
): HomeAddressViewState = applyCountriesAndAddress(this, countries, address)

fun HomeAddressViewState.withAddress(
    address: Address?
): HomeAddressViewState = applyAddress(this, address)

fun HomeAddressViewState.withDraftEnabled(
    enabled: Boolean
): HomeAddressViewState = applyDraftEnabled(this, enabled)

fun HomeAddressViewState.withInProgress(): HomeAddressViewState = applyInProgress(this)

fun HomeAddressViewState.withInProgressCleared(): HomeAddressViewState = applyReset(this)

fun DraftAddressData.toAddress(): Address = toLsAddress()

fun AddressParams.toAddressModel(): Address = toLsAddressFromForm()

fun AddressParams.toCsAddress(): DraftAddressData = toCsAddressFromForm()

/**
 * Countries, address and inProgress change in one copy, so a state marked in progress becomes
 * enabled again at the same moment its data arrives.
 */
private fun applyCountriesAndAddress(
    state: HomeAddressViewState,
    countries: List<Country>,
    address: Address?,
): HomeAddressViewState = state.copy(
    inProgress = false,
    countries = countries,
    currentAddress = address
)

/**
 * Only the address changes, and null is accepted, so inProgress and countries keep their current
 * values.
 */
private fun applyAddress(
    state: HomeAddressViewState,
    address: Address?,
): HomeAddressViewState = state.copy(currentAddress = address)

private fun applyDraftEnabled(
    state: HomeAddressViewState,
    isEnabled: Boolean,
): HomeAddressViewState = state.copy(
    isDraftProofDataEnabled = isEnabled
)

private fun applyInProgress(
    state: HomeAddressViewState,
): HomeAddressViewState = state.copy(inProgress = true)

private fun applyReset(
    state: HomeAddressViewState,
): HomeAddressViewState = state.copy(inProgress = false)

private fun DraftAddressData.toLsAddress(): Address = Address(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = countryId,
    postalCode = postalCode
)

/**
 * country?.id turns an unselected country into a null countryId instead of throwing; the same rule
 * applies in toCsAddressFromForm below.
 */
private fun AddressParams.toLsAddressFromForm(): Address = Address(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = country?.id,
    postalCode = postalCode
)

private fun AddressParams.toCsAddressFromForm(): DraftAddressData = DraftAddressData(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = country?.id,
    postalCode = postalCode
)
