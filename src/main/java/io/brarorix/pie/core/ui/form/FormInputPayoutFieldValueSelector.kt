/*
 * Autocomplete form input typed to GarriniaFieldValueSelectorItem; FormInputAutoComplete supplies
 * all of its behavior.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.util.AttributeSet
import app.selector.GarriniaFieldValueSelectorItem

class FormInputPayoutFieldValueSelector(context: Context, attrs: AttributeSet?) :
    FormInputAutoComplete<GarriniaFieldValueSelectorItem>(context, attrs)
