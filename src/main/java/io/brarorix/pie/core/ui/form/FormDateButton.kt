/*
 * A form field that puts an optional label from the FormButton styleable above a
 * DateSelectionView. It passes the picker, getDate and setDate through to that view. For
 * FormValidatable, text gives the formatted date, and validationRules starts empty.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.binding.lambdaProperty
import app.binding.visibilityProperty
import app.ui2.inflater
import app.ui2.withStyledAttributes
import app.util.formatWithPattern
import app.validation.Validator
import io.brarorix.pie.common.core.R
import io.brarorix.pie.common.core.databinding.ViewFormDateButtonBinding
import java.time.LocalDate

class FormDateButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), FormValidatable {
  private val binding = ViewFormDateButtonBinding.inflate(inflater(), this)
  private var isLabelVisible by lambdaProperty {
    binding.labelTop.visibilityProperty()
  }

  override var validationRules: List<Validator> = emptyList()

  init {
    orientation = VERTICAL
    withStyledAttributes(attrs, R.styleable.FormButton) {
      val label = getString(R.styleable.FormButton_label)
      if (label != null) {
        // The label's visibility comes only from whether the attribute is present, so an empty
        // label string still shows the row.
        isLabelVisible = true
        binding.labelTop.text = label
      } else {
        isLabelVisible = false
      }
    }
  }

  override fun onValidated() {
    // Nothing
  }

  fun showDatePicker(fragmentManager: FragmentManager, onDateSelected: (LocalDate) -> Unit) {
    // No initial, minimum or maximum date is passed, so the picker opens at the current selection
    // or today.
    binding.dateSelectionView.showDatePicker(fragmentManager,onDateSelected=onDateSelected)
  }

  fun getDate(): LocalDate? {
    return binding.dateSelectionView.selectedDate
  }

  fun setDate(date: LocalDate?) {
    binding.dateSelectionView.setDate(date)
  }

  override val text: String get() {
    // When no date is selected this is an empty string, which is what the validators see.
    return binding.dateSelectionView.selectedDate?.formatWithPattern() ?: ""
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    binding.dateSelectionView.setEnabled(enabled)
  }
}
