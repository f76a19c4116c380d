/*
 * Shows a checkable list of categories and passes the chosen category names back through an
 * injected listener. Rows report each toggle to the view model by category id, and the view
 * model's state is drawn back into the adapter by render. onViewCreated wires the buttons and the
 * list, then onStart subscribes to state and asks for the categories to load. The Done button
 * reads the view model's filtered categories, hands over their names, then goes back.
 */
package io.brarorix.pie.home.ui.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategorySelectionListener
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import categoryfilter.CategoryAdapter
import categoryfilter.CategoryFilterViewModel
import categoryfilter.CategoryItem
import categoryfilter.FilterViewState
import io.brarorix.pie.stores.databinding.FragmentFilterBinding
import org.koin.android.ext.android.inject
import resources.HomeLayoutIds

class FilterFragment : LayoutFragment(HomeLayoutIds.fragmentFilter) {

    // The binding is cleared through the main-thread handler once the view lifecycle observer fires.
    private val binding: FragmentFilterBinding by run<ViewBindingProperty<Fragment, FragmentFilterBinding>> {
        val handler = Handler(Looper.getMainLooper())
        // BIND mode takes the binding from requireView(), so the binding may only be read once the
        // fragment's view exists, as in onViewCreated.
        val creator = when (BindingMode.BIND) {
            BindingMode.BIND -> ViewBindingFromView(FragmentFilterBinding::class) { it: Fragment -> it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentFilterBinding::class) { it: Fragment -> it.layoutInflater }
        }
        ViewBindingProperty(creator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver { handler.post { property.clearBinding() } }
            )
        }
    }

    private val viewModel: CategoryFilterViewModel by viewModels()

    private val categorySelectionListener: CategorySelectionListener by inject()

    private val categoryAdapter = CategoryAdapter()

    private fun setupCategoriesRecycler() {
        binding.categoriesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.categoriesRecycler.adapter = categoryAdapter

        // Toggles change only the view model's selection by id; the adapter's rows are rebuilt
        // only when render gets an unconsumed categories value.
        categoryAdapter.setOnSelectionChangedListener { category, isSelected ->
            if (isSelected) {
                viewModel.selectCategory(category.id)
            } else {
                viewModel.deselectCategory(category.id)
            }
        }
    }


    private fun render(viewState: FilterViewState) {
        // Each categories value is applied once. Each row's check state is read from
        // selectedCategories at that moment: categories 1, 2 and 3 with selected {2} give one
        // checked row, the row for 2.
        viewState.categories?.handleIfNotConsumed { categories ->
            categoryAdapter.setItems(
                newItems = categories.value.map { category ->
                    CategoryItem(
                        category = category,
                        isSelected = viewState.selectedCategories.contains(category.id)
                    )
                })
        }
    }

    override fun onStart() {
        super.onStart()

        // The subscription is added to lifecycleObserver before loading starts, so the loaded
        // state reaches render.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.loadCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setOnClickListener {
            // Names are sent, not ids, so the listener never sees category ids.
            categorySelectionListener.onCategoriesSelected(
                viewModel.getFilteredCategories().map { it.name }
            )
            onBackPressed()
        }

        binding.resetButton.setOnClickListener {
            viewModel.clearSelection()
        }

        setupCategoriesRecycler()
    }
}
