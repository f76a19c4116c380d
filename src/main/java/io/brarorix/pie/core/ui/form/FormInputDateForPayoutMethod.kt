/*
 * Date field whose setLocalDate stores the date, notifies onDateChangedListener, then shows the
 * date formatted, passing null through for a cleared date.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.util.AttributeSet
import app.util.formatWithPattern
import java.time.LocalDate

/**
 * Same as FormInputDate but also notifies onDateChangedListener after choosing a date
 */
class FormInputDateForPayoutMethod(context: Context, attrs: AttributeSet?) :
    FormInputDate(context, attrs) {

    /**
     * The no-op default keeps setLocalDate working before a listener is assigned.
     */
    var onDateChangedListener: (LocalDate?) -> Unit = {}

    override fun setLocalDate(date: LocalDate?) {
        selectedDate = date
        onDateChangedListener(date)
        binding.inputEditText.setText(date?.formatWithPattern())
    }
}
