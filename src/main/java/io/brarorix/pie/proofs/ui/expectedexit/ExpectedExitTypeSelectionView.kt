/*
 * A two-column grid that builds one selectable button for each travel type option. setTypes clears
 * the grid and adds the buttons in list order. It marks the option equal to the current one as
 * selected and passes clicks to the given callback. Buttons alternate between the left and right
 * columns, which decides where each button's side margin goes.
 */
package io.brarorix.pie.proofs.ui.expectedexit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.gridlayout.widget.GridLayout
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.layoutInflater
import io.brarorix.pie.common.core.databinding.ViewSelectableItemButtonBigBinding
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import org.koin.core.component.KoinComponent
import proofs.getDisplayName
import proofs.getIconRes

class ExpectedExitTypeSelectionView(context: Context, attrs: AttributeSet?) :
    GridLayout(context, attrs), KoinComponent {

    init {
        columnCount = 2
    }

    private fun createTypeButton(
        travelType: TravelTypeOption, isSelected: Boolean, isOddColumn: Boolean
    ): View {
        // Because attachToRoot is true, each button is added to this grid as soon as it is
        // inflated, so the order matches the list.
        val b = ViewSelectableItemButtonBigBinding.inflate(layoutInflater, this, true)

        val container = b.container
        val params = container.layoutParams as LayoutParams
        // Column weight 1 lets the buttons in a row share the row's width equally.
        params.columnSpec = spec(UNDEFINED, 1f)
        val spacing = context.dpToPx(
            FIELD_SPACING
        )
        // Buttons alternate between columns, so the spacing goes on the side facing the neighbour
        if (isOddColumn) {
            params.marginEnd = spacing
        } else {
            params.marginStart = spacing
        }
        params.topMargin = context.dpToPx(
            18
        )
        container.layoutParams = params

        val text = travelType.getDisplayName(context)

        b.textView.text = text
        b.textViewBold.text = text

        // INVISIBLE, unlike GONE, keeps the hidden label's space, so selecting a button does not
        // change its size.
        b.textView.visibility = if (isSelected) INVISIBLE else VISIBLE
        b.textViewBold.visibility = if (isSelected) VISIBLE else INVISIBLE

        b.imageView.setImageDrawable(
            context.getDrawableOrNull(
                travelType.getIconRes()
            )
        )

        return b.container
    }

    fun setTypes(
        types: List<TravelTypeOption>, option: TravelTypeOption?,
        onTypeSelected: (TravelTypeOption) -> Unit
    ) {
        // Clearing first stops repeated renders from stacking duplicate buttons.
        removeAllViews()
        // The first button counts as odd and gets an 8dp end margin, the second gets an 8dp start
        // margin, so the gap between them is 16dp.
        var isOddColumn = true
        types.forEach { type ->
            val isSelected = type == option
            val view = createTypeButton(type, isSelected, isOddColumn)
            view.setOnClickListener {
                onTypeSelected(type)
            }
            view.isSelected = isSelected
            isOddColumn = !isOddColumn
        }
    }

    private companion object {
        /**
         * Given in dp and applied to one side of each button.
         */
        const val FIELD_SPACING: Int = 8
    }
}
