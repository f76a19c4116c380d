package ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.brarorix.pie.refund.databinding.ViewStepsSectionItemBinding
import norsator.CustomsTopic
import norsator.toLabels
import proof.section.StepsSection

/**
 * Written to join the refund summary's section list: the first commit's delegates create and bind
 * this holder, which stands nowhere in it. A steps section shows its labels and progress; its
 * links open the customs help articles.
 */
class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ViewStepsSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    private val binding = ViewStepsSectionItemBinding.bind(itemView)

    fun bindHeader() {
        binding.linksGroup.isVisible = false
    }

    fun bindStep(section: StepsSection, onItemClicked: (StepsSection, View) -> Unit, onHelpArticleLinkClicked: (CustomsTopic) -> Unit) {
        val labels = section.toLabels(itemView.context)
        binding.title.text = labels.name
        binding.description.text = labels.description
        binding.actionText.text = labels.action
        binding.progress.text = "${section.completed}/${section.total}"
        binding.linkText1.setOnClickListener { onHelpArticleLinkClicked(CustomsTopic.CUSTOMS_REQUIREMENTS) }
        binding.linkText2.setOnClickListener { onHelpArticleLinkClicked(CustomsTopic.WHERE_IS_CUSTOMS) }
        itemView.setOnClickListener { onItemClicked(section, itemView) }
    }
}
