/*
 * Shows a chosen date or, when there is none, the locale's date pattern as a hint, in one
 * full-width selectable button. setDate is the only place that changes selectedDate and the
 * labels. showDatePicker seeds the view with setDate and then sets a click listener that opens the
 * picker. The picker's result goes only to the caller's callback, so the caller must call setDate
 * to update what is shown.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.ui2.inflater
import app.util.formatWithPattern
import io.brarorix.pie.common.core.databinding.ViewSelectableItemButtonBigBinding
import org.koin.core.component.KoinComponent
import java.time.LocalDate
import java.util.Locale

class DateSelectionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {
    private val binding = ViewSelectableItemButtonBigBinding.inflate(inflater(), this, true)
    var selectedDate: LocalDate? = null
        private set

    init {
        binding.imageView.visibility = View.GONE
        binding.textView.isAllCaps = true
        binding.textViewBold.isAllCaps = true
        val params = binding.container.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.container.layoutParams = params
    }

    /**
     * This is read on every call, so a locale change is picked up the next time it is shown. For
     * example, it gives a day-month-year order in a UK locale and a month-day-year order in a US
     * locale.
     */
    private val bestDatePattern get() = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy")

    fun showDatePicker(fragmentManager: FragmentManager, date: LocalDate? = null, minDate: LocalDate? = null, maxDate: LocalDate? = null, onDateSelected: (LocalDate) -> Unit) {
        val binding = binding
        setDate(date)
        binding.container.setOnClickListener {
            // The start date is chosen when the button is clicked, not when the listener is set.
            // It uses the current selection first, then the initial date, then today.
            val d = selectedDate ?: date ?: LocalDate.now()
            // Fully qualified so the top-level picker is called, not this member
            app.esim.datepicker.showDatePicker(fragmentManager, d, minDate, maxDate, DateSelectedCallback(onDateSelected))
        }
    }

    fun setDate(date: LocalDate?) {
        val binding = binding
        selectedDate = date
        // The selected state follows whether a date is set, so the button can look different when
        // it is empty.
        binding.container.isSelected = date != null
        if (date != null) {
            // Invisible rather than gone keeps both text views in the layout, so the button does
            // not change height when it switches between them.
            binding.textView.isInvisible = true
            binding.textViewBold.isVisible = true
            binding.textViewBold.text = date.formatWithPattern()
        } else {
            binding.textView.isVisible = true
            binding.textViewBold.isInvisible = true
            binding.textView.text = bestDatePattern
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Clicks land on the container, so it must be disabled as well to stop the picker from
        // opening.
        binding.container.isEnabled = enabled
    }
}
