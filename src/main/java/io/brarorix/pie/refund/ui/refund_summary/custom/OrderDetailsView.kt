/*
 * Shows a card with an order's refund amount and a created-on line, and keeps that text when view
 * state is saved and restored. The init block sets vertical orientation, equal 16dp padding and a
 * tinted rounded background. bind fills two text views from an Order. onSaveInstanceState copies
 * their current text into a SavedState, and onRestoreInstanceState gives the superclass its own
 * nested state before putting the text back.
 */
package io.brarorix.pie.refund.ui.refund_summary.custom

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui2.dpToPx
import androidx.core.content.ContextCompat.getColor
import app.ui2.layoutInflater
import app.util.formatDate
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.ViewOrderDetailsV2Binding
import order.Order

class OrderDetailsView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views to this layout.
     */
    private val binding = ViewOrderDetailsV2Binding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL
        val padding = context.dpToPx(16)
        // The same converted value is used on all four sides.
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.base_3p_rounded_background)
        // The tint recolours the rounded drawable set just above.
        backgroundTintList =
            ColorStateList.valueOf(getColor(context, R.color.app_light_green_decor_03))
    }

    fun bind(order: Order) {
        binding.textLine2.text = order.refundAmount
        // The template is filled with the order name, the property city or an empty string when
        // property is null, and the formatted creation date, in that order.
        binding.textLine3.text = context.getString(R.string.kCreatedOnTemplate)
                .format(order.name, order.property?.city ?: "",
                        order.createdAt.formatDate())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If the state is not a SavedState, it goes to super unchanged and both text views are set
        // to null.
        val savedState = state as? SavedState
        val parcelable = savedState?.savedSuperState ?: state
        super.onRestoreInstanceState(parcelable)
        binding.textLine2.text = savedState?.textLine2
        binding.textLine3.text = savedState?.textLine3
    }

    /**
     * The text is stored as plain Strings, so any spans in the text views are not kept.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(
            super.onSaveInstanceState(), binding.textLine2.text.toString(),
            binding.textLine3.text.toString())

    private data class SavedState(val savedSuperState: Parcelable?, val textLine2: String,
            val textLine3: String) : BaseSavedState(savedSuperState) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The fields are written in the order createFromParcel reads them: super state, then
            // textLine2, then textLine3.
            out.writeParcelable(savedSuperState, flags)
            out.writeString(textLine2)
            out.writeString(textLine3)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(parcel.readParcelable<Parcelable>(
                            SavedState::class.java.classLoader), parcel.readString().orEmpty(),
                            parcel.readString().orEmpty())

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
