/*
 * Wraps a Material SearchView with a results list, filtering a stored item list as the user types
 * and passing the tapped item back to the caller. init wires the results adapter and the search
 * listeners, and must run before setItems, which reads the adapter back from the RecyclerView and
 * casts it. Queries come from text edits, a key-down editor action and the view reopening. All
 * three go through applySearch, which fills the shared adapter and toggles the empty-state label.
 */
package io.brarorix.pie.core.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchAdapter
import app.selector.SelectorItem
import app.ui2.layoutInflater
import com.google.android.material.search.SearchView
import io.brarorix.pie.common.core.databinding.ViewSearchBinding

abstract class BaseSearchView<ItemType : SelectorItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchBinding.inflate(layoutInflater, this)

    /**
     * Full unfiltered list; every search starts again from it, so a result never narrows a
     * previous result.
     */
    private var items: List<ItemType> = listOf()

    private val adapter = SearchAdapter()

    fun init(
        onItemSelected: (ItemType) -> Unit,
        searchFunction: ((items: List<ItemType>, query: String) -> List<ItemType>)? = null,
        hint: String? = null,
        hintPrefix: String? = null
    ) {
        setupResults(onItemSelected)
        setupSearchView(searchFunction, hint, hintPrefix)
    }

    private fun setupResults(onItemSelected: (ItemType) -> Unit) {
        binding.searchResults.apply {
            adapter = this@BaseSearchView.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // After the choice is reported the search view closes, so one tap both selects and
            // dismisses.
            this@BaseSearchView.adapter.onItemClicked = {
                @Suppress("UNCHECKED_CAST")
                onItemSelected(it as ItemType)
                binding.searchView.hide()
            }
        }
    }

    private fun setupSearchView(
        searchFunction: ((items: List<ItemType>, query: String) -> List<ItemType>)? = null,
        hint: String? = null,
        hintPrefix: String? = null
    ): SearchView = binding.searchView.apply {
        setHint(hint)
        setSearchPrefixText(hintPrefix)

        // An action without a key event runs no search here, and returning false leaves the action
        // unconsumed.
        editText.setOnEditorActionListener { _, _, event ->
            event?.let {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    text?.toString()?.let { query ->
                        applySearch(query, searchFunction, adapter)
                    }
                }
            }
            false
        }

        editText.doAfterTextChanged {
            it?.toString()?.let { query ->
                applySearch(query, searchFunction, adapter)
            }
        }

        // Re-run the current query when the search view opens again
        addTransitionListener { _, _, newState ->
            val query = text?.toString()
            if (newState == SearchView.TransitionState.SHOWING
                && query != null
                && !query.isNullOrBlank()
            ) {
                applySearch(query, searchFunction, adapter)
            }
        }
    }

    private fun applySearch(
        query: String,
        searchFunction: ((
            items: List<ItemType>,
            query: String
        ) -> List<ItemType>)?,
        resultAdapter: SearchAdapter
    ) {
        // Without a custom search function, items are matched by their label
        val filteredStates = searchFunction?.invoke(items, query)
            ?: filterItems(query)

        resultAdapter.submitList(filteredStates)
        // The empty-state label shows only when zero items match, which includes the case where
        // the stored list itself is empty.
        binding.noItemsLabel.isVisible = filteredStates.isEmpty()
    }

    private fun filterItems(query: String): List<ItemType> =
        if (query.isNotBlank()) {
            // Case-insensitive substring match: a query of "an" keeps an item labelled "Germany".
            items.filter { item ->
                item.label.contains(query, ignoreCase = true)
            }
        } else {
            // A blank query, such as only spaces, returns every item unfiltered.
            items
        }

    fun openSearch() {
        binding.searchView.show()
    }

    fun hideSearch() {
        binding.searchView.hide()
    }

    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<ItemType>) {
        this.items = items
        // Fails if init has not yet attached the adapter in setupResults.
        val adapter = binding.searchResults.adapter as SearchAdapter
        adapter.submitList(items)
    }
}
