/*
 * Holds the resources shown for one payout method. Items are ordered only by their private sort
 * rank, so two items with equal ranks compare as equal.
 */
package payout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import payment.PaymentMethod

data class PayoutMethodListItem(
  val payoutMethod: PaymentMethod,
  @StringRes val titleResId: Int,
  @DrawableRes val iconForTitleResId: Int,
  @StringRes val descriptionResId: Int,
  private val sortOrder: Int
) : Comparable<PayoutMethodListItem> {
  
  override fun compareTo(other: PayoutMethodListItem): Int = sortOrder.compareTo(other.sortOrder)
}
