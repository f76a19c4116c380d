/*
 * Describes a card number for display, with its length limits, validity status and an icon
 * resource that can be loaded as a drawable.
 */
package app.payment.card

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.ui2.getDrawableOrNull

data class CreditCardMetadata(
    val formattedNumber: String,
    val maxNumberLength: Int,
    val maxCvvLength: Int,
    @DrawableRes val iconResId: Int,
    val status: CardStatus,
) {
    fun loadIcon(context: Context): Drawable? =
        if (iconResId == 0) null else try {
            context.getDrawableOrNull(iconResId)
        } catch (e: Throwable) {
            null
        }
}
