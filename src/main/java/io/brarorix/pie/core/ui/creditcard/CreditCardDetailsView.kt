/*
 * Shows a saved card's nickname and cardholder name on a styled background, with change and remove
 * buttons whose click handlers the caller supplies through setCallbacks.
 */
package io.brarorix.pie.core.ui.creditcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.card.CreditCardDetails
import io.brarorix.pie.common.core.databinding.ViewCreditCardDetailsBinding
import res.DrawableIds
import app.ui2.getDrawableOrNull
import app.ui2.inflater

class CreditCardDetailsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewCreditCardDetailsBinding.inflate(inflater(), this)

    init {
        background = context.getDrawableOrNull(DrawableIds.cardDetailsBackground)
    }

    fun setCallbacks(
        onChangeClicked: () -> Unit,
        onRemoveClicked: () -> Unit,
        hideRemoveButton: Boolean,
    ) = with(binding) {
        changeButton.setOnClickListener { onChangeClicked() }
        removeButton.setOnClickListener { onRemoveClicked() }
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        removeButton.visibility = if (hideRemoveButton) View.INVISIBLE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun showCardDetails(creditCardDetails: CreditCardDetails) {
        // trimIndent drops the blank first and last lines and the shared indentation, and trim
        // removes edge whitespace. With an empty nickname, only the name line remains.
        val text = creditCardDetails.run {
            """
                $nickName
                ${firstName} $lastName
            """
        }.trimIndent().trim()

        binding.detailsText.text = text
    }
}
