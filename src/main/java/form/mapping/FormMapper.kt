/*
 * Converts nullable Garrinia API response models into the form's domain types. toFormSection
 * flattens the groups of each field response, through toFormFields, into GarriniaField values, and
 * each field maps its allowed values with toFormOption. A required property that is null is passed
 * to throwInvalidField, null list entries are skipped, and a payout option left with no fields
 * becomes null.
 */
package form.mapping

import api.mapping.throwInvalidField
import app.garrinia.model.GarriniaFieldResponse
import app.garrinia.model.GarriniaGroupResponse
import app.garrinia.model.GarriniaPayoutOptionResponse
import app.garrinia.model.GarriniaValueAllowedResponse
import garrinia.GarriniaField
import garrinia.GarriniaFieldType
import garrinia.GarriniaFieldValidationDesc
import garrinia.GarriniaFieldValue
import garrinia.GarriniaPayoutOption
import java.util.Locale

fun GarriniaGroupResponse.toFormField(): GarriniaField {
    val key = key ?: throwInvalidField(this, "key", key)
    val name = name ?: throwInvalidField(this, "name", name)
    val type = type ?: throwInvalidField(this, "type", type)
    val refreshRequirementsOnChange = refreshRequirementsOnChange
        ?: throwInvalidField(this, "refreshRequirementsOnChange", refreshRequirementsOnChange)
    // Unknown field types fall back to plain text
    val fieldType = try {
        // Upper-casing with Locale.ROOT keeps the enum lookup the same under any device locale, so
        // "text" matches TEXT. valueOf throws for a name it does not know, and the catch turns
        // that into TEXT.
        GarriniaFieldType.valueOf(type.toUpperCase(Locale.ROOT))
    } catch (e: Throwable) {
        GarriniaFieldType.TEXT
    }
    // A null valuesAllowed list and null entries in it both drop out, so a field without options
    // gets an empty list.
    val fieldValues = valuesAllowed?.mapNotNull { value -> value?.toFormOption() } ?: emptyList()
    // An invalid validationRegex makes toRegex throw here; only the type lookup falls back.
    return GarriniaField(
        key = key,
        label = name,
        type = fieldType,
        refreshRequirementsOnChange = refreshRequirementsOnChange,
        validationDesc = GarriniaFieldValidationDesc(
            minLength = minLength,
            maxLength = maxLength,
            regex = validationRegex.orEmpty().toRegex()
        ),
        fieldValues = fieldValues
    )
}

fun GarriniaValueAllowedResponse.toFormOption(): GarriniaFieldValue {
    val key = key ?: throwInvalidField(this, "key", key)
    val name = name ?: throwInvalidField(this, "name", name)
    return GarriniaFieldValue(key, name)
}

fun GarriniaFieldResponse.toFormFields(): List<GarriniaField> {
    // orEmpty makes a null group and an empty group take the same rejection path.
    if (group.orEmpty().isEmpty()) {
        throwInvalidField(this, "group", group)
    }
    return group!!.mapNotNull { field -> field?.toFormField() }
}

fun GarriniaPayoutOptionResponse.toFormSection(): GarriniaPayoutOption? {
    val type = type ?: throwInvalidField(this, "type", type)
    val title = title ?: throwInvalidField(this, "title", title)
    // Groups are concatenated in order, and null field responses contribute nothing.
    val fields = fields.orEmpty().flatMap { it?.toFormFields().orEmpty() }
    // Returning null tells the caller there is nothing to render for this payout option.
    return if (fields.isEmpty()) {
        null
    } else {
        GarriniaPayoutOption(type, title, fields)
    }
}
