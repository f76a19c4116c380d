/*
 * Renders a compact order status label whose text and colour come from the order's status. The
 * init block sets a translucent background drawable and centres the children vertically. setStatus
 * then maps the status to a string resource and a colour resource, and applies that colour to both
 * the text and the background tint.
 */
package io.brarorix.pie.refund.ui.refund.orders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui2.getColor
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import io.brarorix.pie.refund.databinding.WidgetStatusSmallBinding
import resources.Colors
import resources.Drawables
import resources.Strings
import order.OrderStatus

class SmallStatusWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetStatusSmallBinding.inflate(inflater(), this)

    init {
        background = context.getDrawableOrNull(Drawables.status_background)
        background.alpha = 26
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setStatus(status: OrderStatus) {
        // The when covers every OrderStatus value, so a new status needs a new branch here; e.g.
        // DECLINED yields the declined string drawn in red.
        val (textResId, colorResId) = when (status) {
            OrderStatus.PROCESSING -> Strings.progress_bar_processing to Colors.official_card_heading
            OrderStatus.INCOMPLETE -> Strings.incomplete to Colors.purple
            OrderStatus.APPROVED -> Strings.progress_bar_approved to Colors.green
            OrderStatus.EXPIRED -> Strings.expired to Colors.grey_1
            OrderStatus.DECLINED -> Strings.declined to Colors.red
        }


        binding.statusName.text = context.getText(textResId)
        binding.statusName.setTextColor(context.getColor(colorResId))
        background.setTint(context.getColor(colorResId))
    }
}
