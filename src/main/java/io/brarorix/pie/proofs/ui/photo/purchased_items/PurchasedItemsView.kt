/*
 * A card-styled vertical layout that shows one order's summary line and an optional button whose
 * clicks go to a callback set by the caller. bindOrder formats the order's name, city and creation
 * date into the summary text and adjusts the bottom padding to match the button's visibility. The
 * summary text is saved in a custom SavedState that wraps the parent's own state, and is put back
 * on restore.
 */
package io.brarorix.pie.proofs.ui.photo.purchased_items

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui2.dpToPx
import app.ui2.getColor as getColorCompat
import app.ui2.layoutInflater
import app.util.formatDate
import io.brarorix.pie.common.core.databinding.ViewPurchasedItemsBinding
import order.Order
import resources.ColorIds
import resources.DrawableIds
import resources.StringIds

class PurchasedItemsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewPurchasedItemsBinding.inflate(layoutInflater, this)

    /**
     * Defaults to a no-op, so clicks before a caller assigns it do nothing.
     */
    var onButtonClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        val padding = context.dpToPx(16)
        // Bottom padding starts at 0 here; bindOrder sets it again for each order.
        setPadding(padding, padding, padding, 0)

        setBackgroundResource(DrawableIds.cardBackground)
        backgroundTintList = ColorStateList.valueOf(context.getColorCompat(ColorIds.cardBackgroundTint))

        binding.viewItemsButton.setOnClickListener {
            onButtonClick()
        }
    }

    fun bindOrder(order: Order, showViewItemsButton: Boolean) {
        binding.orderInfo.text = String.format(
            context.getString(StringIds.purchasedItemsOrderInfo),
            order.name,
            order.property?.city,
            order.createdAt.formatDate()
        )
        binding.viewItemsButton.isVisible = showViewItemsButton
        // Bottom padding is 0 while the button is shown and 16 dp when it is hidden; the left, top
        // and right padding keep the 16 dp set in init.
        setPadding(paddingLeft, paddingTop, paddingRight, if (showViewItemsButton) 0 else context.dpToPx(16))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If the state is not a SavedState, it is passed through unchanged so the superclass still
        // gets its own state, and the summary text below becomes null.
        val superState = (state as? SavedState)?.savedSuperState ?: state
        super.onRestoreInstanceState(superState)
        binding.orderInfo.text = (state as? SavedState)?.orderInfo
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Saves the already formatted string, so restoring does not need the Order.
        return SavedState(superState, binding.orderInfo.text.toString())
    }

    private data class SavedState(val savedSuperState: Parcelable?, val orderInfo: String) : BaseSavedState(savedSuperState) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Reads in the same order that writeToParcel writes: the super state first, then
                // the string. The !! relies on a non-null string having been written.
                override fun createFromParcel(source: Parcel): SavedState = SavedState(
                    source.readParcelable(SavedState::class.java.classLoader),
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(savedSuperState, flags)
            dest.writeString(orderInfo)
        }
    }
}
