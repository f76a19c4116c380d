/*
 * Shows a dropdown of payout options above a RecyclerView of input fields, and turns what the user
 * typed into a GarriniaRequestDetails. Call initialize first: it stores the FormFieldCache that
 * holds the typed text and check state, and connects the adapter's callbacks. setPayoutOptions
 * fills the selector and puts the chosen option's fields in the adapter. getGarriniaRequestDetails
 * pairs the selected option's type with the cached non-blank values of the fields now in the
 * adapter. The adapter list and the selector's visibility are saved to and restored from a Bundle.
 */
package io.brarorix.pie.account.ui.payoutmethod.bankaccount.form

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brarorix.pie.account.databinding.ViewPayoutMethodFormBinding
import garrinia.GarriniaPayoutOption
import garrinia.GarriniaRequestDetails
import app.selector.toSelectorItem
import app.selector.toSelectorItems
import mo.AddressStrings
import res.Layouts as LayoutIds
import payout3.FormFieldCache
import payout3.PayoutFormAdapter
import payout3.PayoutFieldWrapper as GarriniaFieldWrapper
import payout3.toFieldWrapper
import app.ui2.layoutInflater

/**
 * Needed for the unchecked cast of the restored parcelable array and for the deprecated untyped
 * Bundle getters used in onRestoreInstanceState.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class BankAccountForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this form, so the
     * binding is built over this view's own hierarchy.
     */
    private val binding: ViewPayoutMethodFormBinding =
        ViewPayoutMethodFormBinding.bind(layoutInflater.inflate(LayoutIds.viewPayoutMethodForm, this, true).rootView)

    private val adapter: PayoutFormAdapter = PayoutFormAdapter()
    /**
     * Stays null until initialize runs, so before then isFormValid returns false and
     * getGarriniaRequestDetails collects no field values.
     */
    private var fieldCache: FormFieldCache? = null


    init {
        orientation = VERTICAL
        binding.formRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.formRecycler.adapter = adapter
        binding.payoutOptionSelector.setLabelTop(context.getString(AddressStrings.payoutOptionSelectorLabel))
        binding.payoutOptionSelector.enableDropDownOnEmptyInput()
        // Hidden at start; only setPayoutOptions with more than one option makes it visible.
        binding.payoutOptionSelector.visibility = GONE
    }

    fun initialize(
        cache: FormFieldCache,
        onRefreshRequirements: (GarriniaRequestDetails?) -> Unit,
        onFormValidated: (isAllChecked: Boolean) -> Unit,
        onScrollToPosition: (yPos: Float) -> Unit
    ) {
        this.fieldCache = cache
        // onRefreshRequirements is wrapped so the caller gets the request details built from the
        // form as it is when the adapter asks.
        adapter.initialize(
            cache,
            onRefreshRequirements = { onRefreshRequirements(getGarriniaRequestDetails()) },
            onFormValidated = onFormValidated,
            onFormFieldsChanged = { fields ->
                val scrollToPosition = fields.indexOfFirst { it.error != null }.takeIf { it != -1 }
                if (scrollToPosition != null) {
                    // A negative indexOfFirst result becomes null, so nothing scrolls when no
                    // field has an error. For fields [ok, error, ok] the index is 1, and the
                    // reported y is the recycler's top plus the y of child view 1.
                    onScrollToPosition.invoke(binding.formRecycler.y + binding.formRecycler.getChildAt(scrollToPosition as Int).y)
                }
            }
        )
    }

    /**
     * The selector is checked first and && stops there if it fails; comparing with true makes a
     * missing cache count as invalid.
     */
    fun isFormValid() = binding.payoutOptionSelector.validate() && fieldCache?.allChecked() == true

    // Only populate the fields of the selected payout option.
    fun setPayoutOptions(payoutOptions: List<GarriniaPayoutOption>, formErrors: Map<String, String>) {
        // Replaces the selector's items on every call, whatever the number of options.
        binding.payoutOptionSelector.setItems(payoutOptions.toSelectorItems())
        // With one option, its fields are shown at once and the hidden selector still gets the
        // item, so getGarriniaRequestDetails can read its type.
        if (payoutOptions.size == 1) {
            val po = payoutOptions.first()
            adapter.submitList(po.fields.map { it.toFieldWrapper(formErrors) })
            binding.payoutOptionSelector.visibility = GONE
            binding.payoutOptionSelector.setItem(po.toSelectorItem())
        } else if (payoutOptions.size > 1) {
            binding.payoutOptionSelector.visibility = VISIBLE
            // Each pick in the dropdown replaces the whole field list with the picked option's
            // fields, and formErrors attaches the current errors.
            binding.payoutOptionSelector.onItemSelectedListener = {
                adapter.submitList(it.garriniaPayoutOption.fields.map { field -> field.toFieldWrapper(formErrors) })
            }
            // Try to set the previously selected item as selected again
            val selectedItem = binding.payoutOptionSelector.selectedItem
            // Matches on option type, so after a reload the same kind of option stays selected;
            // with no earlier selection or no match, setItem(null) clears the selector and focus
            // moves to it so the user must choose.
            val newPayoutOption = payoutOptions.firstOrNull { it.type == selectedItem?.garriniaPayoutOption?.type }
            binding.payoutOptionSelector.setItem(newPayoutOption?.toSelectorItem())
            if (newPayoutOption == null) {
                binding.payoutOptionSelector.requestFocus()
            }
        } else {
            // With no options the field list is emptied and the selector keeps whatever visibility
            // it had.
            adapter.submitList(emptyList())
        }
    }

    fun getGarriniaRequestDetails(): GarriniaRequestDetails? {
        // With nothing selected this is null and the method returns null, even if fields hold
        // values.
        val selectedPayoutOptionType = binding.payoutOptionSelector.selectedItem?.garriniaPayoutOption
        val visiblePayoutFields = adapter.currentList
        val fieldValues = mutableMapOf<String, String>()
        // Only fields in the adapter count, which are those of the selected option. Blank text is
        // dropped, and a repeated field key keeps the last value.
        visiblePayoutFields.forEach { fieldWrapper ->
            fieldCache?.getTextValue(fieldWrapper)?.let {
                if (!it.isBlank()) {
                    fieldValues[fieldWrapper.field.key] = it
                }
            }
        }
        return selectedPayoutOptionType?.let { GarriniaRequestDetails(payoutOptionType = it.type, params = fieldValues) }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // The keys read here must match those written in onSaveInstanceState. The selector's
            // items are not restored here, only its visibility.
            val adapterItems = state.getParcelableArray("adapterItems")?.toList() as List<GarriniaFieldWrapper>
            adapter.submitList(adapterItems)
            binding.payoutOptionSelector.visibility = state.getInt("payoutOptionSelectVisibility")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            // A state that is not a Bundle was not written by this class and goes to the
            // superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state in the same Bundle as the adapter items and the selector
     * visibility so that onRestoreInstanceState can unpack all three.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putParcelableArray("adapterItems", adapter.currentList.toTypedArray())
        bundle.putInt("payoutOptionSelectVisibility", binding.payoutOptionSelector.visibility)
        return bundle
    }
}
