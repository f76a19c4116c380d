/*
 * Stores per-field form state keyed by field name: committed text values, pending text and checked
 * flags. Options and dates are saved as text values, dates as yyyy-MM-dd, and are read back by key
 * match or parsing. Calling retainItems on each list change keeps the checked flags to exactly the
 * current non-date fields, which allChecked reports on.
 */
package payout3

import app.util.formatWithPattern
import app.util.parseWithPattern
import java.time.LocalDate
import garrinia.GarriniaFieldType
import garrinia.GarriniaFieldValue

class FormFieldCache {
    private val textValues = HashMap<String, String>()
    private val checkedStates = HashMap<String, Boolean>()
    private val pendingTexts = HashMap<String, String>()

    /**
     * Returns true when every tracked flag is true, and also when no flags are tracked.
     */
    fun allChecked(): Boolean = checkedStates.values.all { it }

    fun getDate(item: PayoutFieldWrapper): LocalDate? {
        return getTextValue(item)?.let { it.parseWithPattern("yyyy-MM-dd") }
    }

    fun getPendingText(item: PayoutFieldWrapper): String? = pendingTexts[item.field.name]

    fun findOption(item: PayoutFieldWrapper): GarriniaFieldValue? {
        val value = getTextValue(item)
        return item.field.values.firstOrNull { it.key == value }
    }

    fun getTextValue(item: PayoutFieldWrapper): String? = textValues[item.field.name]

    fun retainItems(items: List<PayoutFieldWrapper>) {
        // Date fields get no checked flag, so they never block allChecked.
        val itemNames = items.filterNot { it.field.type == GarriniaFieldType.DATE }.map { it.field.name }
        itemNames.forEach { itemName ->
            if (!checkedStates.containsKey(itemName)) {
                checkedStates[itemName] = false
            }
        }
        checkedStates.keys.retainAll(itemNames)
    }

    fun setPendingText(item: PayoutFieldWrapper, text: String) {
        // Clearing the committed value makes getTextValue return null until a text value is set
        // again.
        textValues.remove(item.field.name)
        pendingTexts[item.field.name] = text
    }

    fun setChecked(item: PayoutFieldWrapper, checked: Boolean) {
        checkedStates[item.field.name] = checked
    }

    fun setOption(item: PayoutFieldWrapper, value: GarriniaFieldValue) {
        setTextValue(item, value.key)
        pendingTexts.remove(item.field.name)
    }

    fun setTextValue(item: PayoutFieldWrapper, text: String) {
        textValues[item.field.name] = text
    }

    fun setDate(item: PayoutFieldWrapper, date: LocalDate?) {
        val stringDate = date?.formatWithPattern("yyyy-MM-dd") ?: ""
        setTextValue(item, stringDate)
    }
}
