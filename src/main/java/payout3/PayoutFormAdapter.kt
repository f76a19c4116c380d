/*
 * Shows the payout form fields in a RecyclerView, choosing a holder for each field type and
 * binding every holder to the shared FormFieldCache. initialize must be called before binding,
 * because onBindViewHolder binds nothing without a cache. Each new list prunes the cache's checked
 * flags and is passed to onFormFieldsChanged. Text and select holders report edits through
 * onValidationStateUpdated, which forwards allChecked to onFormValidated.
 */
package payout3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import garrinia.GarriniaFieldType

class PayoutFormAdapter :
    ListAdapter<PayoutFieldWrapper, PayoutMethodViewHolder>(PayoutItemDiffCallback()) {
    companion object {
        const val ITEM_SPAN_SIZE = 8
    }

    /**
     * Stays null until initialize is called; binding and validation checks fall back when it is
     * absent.
     */
    private var cache: FormFieldCache? = null
    private var onRefreshRequirements: () -> Unit = {}
    private var onFormValidated: (Boolean) -> Unit = {}
    private var onFormFieldsChanged: (List<PayoutFieldWrapper>) -> Unit = {}

    /**
     * Runs after the new list is committed, so retainItems sees the fields now displayed.
     */
    override fun onCurrentListChanged(previousList: List<PayoutFieldWrapper>, currentList: List<PayoutFieldWrapper>) {
        super.onCurrentListChanged(previousList, currentList)
        cache?.retainItems(currentList)
        onFormFieldsChanged(currentList)
    }

    fun initialize(
        cache: FormFieldCache,
        onRefreshRequirements: () -> Unit,
        onFormValidated: (Boolean) -> Unit,
        onFormFieldsChanged: (List<PayoutFieldWrapper>) -> Unit,
    ) {
        this.cache = cache
        this.onRefreshRequirements = onRefreshRequirements
        this.onFormValidated = onFormValidated
        this.onFormFieldsChanged = onFormFieldsChanged
    }

    private fun onValidationStateUpdated() {
        // Reports false while no cache is set.
        onFormValidated(cache?.allChecked() ?: false)
    }

    /**
     * SELECT and RADIO share a holder; these codes must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).field.type) {
        GarriniaFieldType.SELECT,
        GarriniaFieldType.RADIO -> 1
        GarriniaFieldType.TEXT -> 2
        GarriniaFieldType.DATE -> 3
    }

    override fun onBindViewHolder(holder: PayoutMethodViewHolder, position: Int) {
        val cache = this.cache ?: return
        val item = getItem(position)
        when (holder) {
            is PayoutMethodViewHolder.TextViewHolder -> {
                holder.bindItem(
                    item = item,
                    valueCache = cache,
                    onValidationStateUpdated = ::onValidationStateUpdated
                )
            }

            is PayoutMethodViewHolder.SelectViewHolder -> {
                // Only select holders get onRefreshRequirements.
                holder.bindItem(
                    item = item,
                    valueCache = cache,
                    onValidationStateUpdated = ::onValidationStateUpdated,
                    onRefreshRequirements = onRefreshRequirements
                )
            }


            is PayoutMethodViewHolder.DateViewHolder -> {
                // Date holders get no validation callback, which matches retainItems giving date
                // fields no checked flag.
                holder.bindItem(
                    item = item,
                    valueCache = cache
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutMethodViewHolder = when (viewType) {
        1 -> PayoutMethodViewHolder.SelectViewHolder(parent)
        2 -> PayoutMethodViewHolder.TextViewHolder(parent)
        3 -> PayoutMethodViewHolder.DateViewHolder(parent)
        else -> throw Exception("Unsupported add payout form item type")
    }
}
