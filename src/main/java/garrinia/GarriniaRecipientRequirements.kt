/*
 * Result of fetching recipient requirements: either the available payout options or an error
 * message.
 */
package garrinia

sealed class GarriniaRecipientRequirements {

    data class GarriniaRecipientRequirementsSuccess(
        val payoutOptions: List<GarriniaPayoutOption>
    ) : GarriniaRecipientRequirements()

    data class GarriniaRecipientRequirementsError(
        val message: String
    ) : GarriniaRecipientRequirements()
}
