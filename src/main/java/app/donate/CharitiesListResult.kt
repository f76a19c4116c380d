package app.donate

import app.model2.Charity
import app.viewstate.ResultMarker

/**
 * Sealed, so a when over results must cover every case; load failures and donation failures are
 * distinct results.
 */
sealed class CharitiesListResult : ResultMarker {
    object Idle : CharitiesListResult()
    data class DataResult(
        val formattedBalance: String?,
        val currency: String?,
        val charitiesList: List<Charity>
    ) : CharitiesListResult()
    object Empty : CharitiesListResult()
    data class CharitySelectedResult(val charity: Charity) : CharitiesListResult()
    data class DataLoadErrorResult(val t: Throwable) : CharitiesListResult()
    object Completed : CharitiesListResult()
    data class DonationErrorResult(val t: Throwable) : CharitiesListResult()
}
