/*
 * Bundles an order, its user, an optional country name and its steps into one parcelable value.
 */
package app.refund.review

import android.os.Parcelable
import app.account.User
import io.brarorix.pie.common.domain.model.step.Step
import kotlinx.parcelize.Parcelize
import order.Order

@Parcelize
data class RefundReviewData(
    val order: Order,
    val user: User,
    val countryName: String?,
    val steps: List<Step>
) : Parcelable
