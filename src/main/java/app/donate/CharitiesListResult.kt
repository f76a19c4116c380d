/*
 * Sealed set of ResultMarker results for a charities list, covering loading, selection, donation
 * and failures.
 */
package app.donate

import app.model2.Charity
import app.viewstate.ResultMarker

sealed class CharitiesListResult : ResultMarker {
    object Idle : CharitiesListResult()
    /**
     * Balance and currency may be null while the charity list is still present.
     */
    data class Data(
        val formattedBalance: String?,
        val currency: String?,
        val charities: List<Charity>
    ) : CharitiesListResult()
    object Empty : CharitiesListResult()
    data class CharitySelected(val charity: Charity) : CharitiesListResult()
    data class DataLoadError(val error: Throwable) : CharitiesListResult()
    object Completed : CharitiesListResult()
    data class DonationError(val error: Throwable) : CharitiesListResult()
}
