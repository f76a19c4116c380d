/*
 * Shows a list of strings as autocomplete dropdown rows. It inflates item_autocomplete only when
 * no recycled row is passed in, then binds the item into the row's name field.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import io.brarorix.pie.common.core.R
import io.brarorix.pie.common.core.databinding.ItemAutocompleteBinding
import app.ui2.inflateView

internal class AutocompleteAdapter(context: Context) :
    ArrayAdapter<String>(context, 0) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: parent.inflateView(R.layout.item_autocomplete)
        val binding = ItemAutocompleteBinding.bind(view)
        // A null item is shown as empty text, so a reused row never keeps the previous string.
        binding.name.text = getItem(position) ?: ""
        return view
    }
}
