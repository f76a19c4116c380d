/*
 * A toolbar-like FrameLayout that inflates its own layout into itself and offers a filter button
 * with a count badge plus a list/map toggle pair. Callers register click lambdas through the
 * setters and call setViewMode whenever the host switches views, so only the button leading to the
 * other mode is shown; it starts in map mode.
 */
package io.brarorix.pie.stores.ui.old.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui2.inflater
import app.ui2.updateTopPaddingBasedOnStatusBarHeight
import io.brarorix.pie.stores.databinding.ViewActionMenuBinding
import stores.ViewMode

class ActionMenu(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = ViewActionMenuBinding.inflate(inflater(), this)

    init {
        setViewMode(ViewMode.MAP)
        updateTopPaddingBasedOnStatusBarHeight()
    }

    fun setFilterBadgeCount(count: Int) {
        binding.filterBadge.isVisible = count > 0
        // Counts above 9 are capped: 12 shows "9+", 7 shows "7"; the badge is hidden for zero or
        // negative counts.
        binding.filterBadge.text = if (count > 9) {
            "9+"
        } else {
            count.toString()
        }
    }

    fun setOnFilterClickListener(onFilterClick: () -> Unit) {
        binding.filterButton.setOnClickListener { onFilterClick.invoke() }
    }

    fun setOnListClickListener(onListClick: () -> Unit) {
        binding.listButton.setOnClickListener { onListClick.invoke() }
    }

    fun setOnMapClickListener(onMapClick: () -> Unit) {
        binding.mapButton.setOnClickListener { onMapClick.invoke() }
    }

    fun setViewMode(viewMode: ViewMode) {
        // MAP shows only the list button; any other mode shows only the map button, so exactly one
        // is visible.
        binding.listButton.isVisible = viewMode == ViewMode.MAP
        binding.mapButton.isVisible = viewMode != ViewMode.MAP
    }
}
