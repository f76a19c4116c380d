/*
 * Parcelable payout account made of an id and payout method plus optional holder and card details,
 * with a display expiry derived from month and year.
 */
package app.account

import android.os.Parcelable
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayableAccount(
    val id: String,
    val payoutMethod: PayoutMethod,
    val accountId: String?,
    val fullName: String?,
    val scheme: String?,
    val expiryYear: Int?,
    val expiryMonth: Int?,
    val nickname: String?,
) : Parcelable {

    /**
     * Null unless both month and year are set; month 3 and year 27 give "3 / 27", with no zero
     * padding.
     */
    val expiryDate
        get() = expiryMonth?.let { month ->
            expiryYear?.let { year ->
                "$month / $year"
            }
        }
}
