/*
 * Converts select options between stored entries and SelectOption by copying the key and the
 * value.
 */
package rr

import app.options.SelectOption
import app.proof.model.SelectOptionEntry

fun SelectOptionEntry.toSelectOption() =
    SelectOption(key = key, value = value)

fun SelectOption.toSelectOptionEntry() =
    SelectOptionEntry(key = getKey(), value = getValue())
