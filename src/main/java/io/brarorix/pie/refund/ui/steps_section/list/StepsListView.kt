/*
 * Shows a vertical block with a title, an optional subtitle and a list of steps, and forwards taps
 * on a step to a callback the owner sets. The constructor reads the title and subtitle from the
 * ProofsListView styleable. It then installs a StepsListAdapter whose clicks reach
 * onItemClickedAction through onItemClicked. setSteps hands each new list to that adapter.
 */
package io.brarorix.pie.refund.ui.steps_section.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.refund.databinding.ViewStepsListBinding
import res.R
import app.steps.list.StepsListAdapter
import app.ui2.layoutInflater
import app.ui2.withStyledAttributes

class StepsListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = ViewStepsListBinding.inflate(layoutInflater, this, true)

    /**
     * Stays null until the owner sets it, and clicks made before then are ignored.
     */
    var onItemClickedAction: ((Step) -> Unit)? = null

    init {
        withStyledAttributes(attrs, R.styleable.ProofsListView) { val styledAttributes = this

            // A missing title attribute leaves the title empty.
            binding.title.text = styledAttributes.getString(R.styleable.ProofsListView_title) ?: ""

            val subtitle = styledAttributes.getString(R.styleable.ProofsListView_subtitle)
            binding.subtitle.apply {
                // A subtitle that is absent, empty or only whitespace, such as "  ", hides the
                // view.
                if (!subtitle.isNullOrBlank()) {
                    isVisible = true
                    text = subtitle
                } else {
                    isVisible = false
                }
            }
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.proofsList.apply {
            layoutManager = LinearLayoutManager(this@StepsListView.context)

            adapter = StepsListAdapter(onItemClicked = ::onItemClicked)
        }
    }

    private fun onItemClicked(step: Step) {
        onItemClickedAction?.invoke(step)
    }

    /**
     * Because of the safe cast, this does nothing if the list holds an adapter other than
     * StepsListAdapter.
     */
    fun setSteps(steps: List<Step>) {
        (binding.proofsList.adapter as? StepsListAdapter)?.submitList(steps)
    }
}
