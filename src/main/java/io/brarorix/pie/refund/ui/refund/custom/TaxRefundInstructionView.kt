/*
 * Shows a fixed tax refund instruction block: it inflates its layout into itself, stacks its
 * children vertically on a drawable background, and pads all four sides by 16 dp converted to
 * pixels.
 */
package io.brarorix.pie.refund.ui.refund.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import io.brarorix.pie.refund.databinding.ViewTaxRefundInstructionBinding
import resources.Drawables

class TaxRefundInstructionView (context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    init {
        ViewTaxRefundInstructionBinding.inflate(inflater(), this)
        orientation = VERTICAL
        background = context.getDrawableOrNull(Drawables.tax_refund_instruction_background)
        context.dpToPx(16).also { setPadding(it, it, it, it) }
    }
}
