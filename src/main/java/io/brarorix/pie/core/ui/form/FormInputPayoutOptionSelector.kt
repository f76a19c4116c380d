/*
 * Autocomplete form input typed to GarriniaPayoutOptionSelectorItem; FormInputAutoComplete
 * supplies all of its behavior.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.util.AttributeSet
import app.selector.GarriniaPayoutOptionSelectorItem

class FormInputPayoutOptionSelector(context: Context, attrs: AttributeSet?) :
    FormInputAutoComplete<GarriniaPayoutOptionSelectorItem>(context, attrs)
