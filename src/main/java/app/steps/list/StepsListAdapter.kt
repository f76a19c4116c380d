/*
 * Shows steps in a RecyclerView, one row per step, and reports taps through the callback given to
 * the constructor. Submitted lists are diffed with StepDiffCallback, so only changed rows are
 * rebound. Each holder sets a label from the step's section and region, a bold title and
 * unselected check icon while the step is pending, and a visible notice for change requests.
 */
package app.steps.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.proof.ProofType
import app.ui2.inflateView
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.ViewStepsListItemBinding
import proof.section.CustomsStampSection
import proof.section.Section

class StepsListAdapter(
    private val onItemClicked: (Step) -> Unit,
) : ListAdapter<Step, StepsListAdapter.StepViewHolder>(StepDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return StepViewHolder(parent)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // Binding sets a fresh click listener each time, so a recycled row reports the step it now
        // shows.
        holder.bind(getItem(position), onItemClicked)
    }


    class StepViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(R.layout.view_steps_list_item)
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused on every bind call.
         */
        private val binding = ViewStepsListItemBinding.bind(containerView)

        fun bind(item: Step, onItemClicked: (Step) -> Unit) {

            binding.proofTitle.text = resolveLabel(item.type, item.region)

            binding.proofTitle.setBold(item.isPending)

            // This is the inverse of the bold title, so a pending step is bold with an unselected
            // icon, and a finished one is normal with a selected icon.
            binding.checkIcon.isSelected = !item.isPending

            binding.rejectedRefundInfo.isVisible = item.isChangeRequest



            // The listener captures item directly, so the step is passed to onItemClicked even if
            // the list has changed since binding.
            binding.container.setOnClickListener {
                onItemClicked(item)
            }
        }

        /**
         * Only ProofType and CustomsStampSection get labels; any other Section gives an empty
         * title.
         */
        private fun resolveLabel(stepType: Section, region: Region): String {
            return when (stepType) {
                is ProofType -> stepType.resolveTypeLabel(region)
                is CustomsStampSection -> stepType.resolveCustomsLabel()
                else -> ""
            }
        }

        /**
         * Maps each proof type to a string resource, and types with no resource give null, which
         * orEmpty turns into an empty title. The when has no else, so a newly added ProofType
         * constant will not compile until it gets a branch here.
         */
        private fun ProofType.resolveTypeLabel(region: Region): String =
            when (this) {
                ProofType.TRIP_EXIT_FLIGHT -> R.string.entity_plane_ticket
                ProofType.TRIP_EXIT_BOAT -> R.string.entity_boat_ticket
                ProofType.TRIP_EXIT_CAR -> R.string.entity_car_passenger_details
                ProofType.TRIP_EXIT_TRAIN -> R.string.entity_train_ticket
                ProofType.TRIP_VISA_STAMP_IMAGE -> R.string.entitiy_travel_document_photo
                ProofType.TRIP_DOCUMENT_TYPE -> R.string.detail_transport
                ProofType.TRIP_EXPECTED_EXIT -> R.string.detail_exit_date
                ProofType.ORDER_RECEIPT_IMAGE -> R.string.proof_section_receipt
                ProofType.ORDER_PRODUCT_IMAGE -> R.string.proof_section_bought_products
                ProofType.ORDER_CUSTOMS_STAMP_IMAGE -> R.string.entity_customs_stamp
                // Japan gets its own selfie wording and every other region shares one string; this
                // inner when is also exhaustive, so a new Region needs a branch.
                ProofType.USER_SELFIE -> when (region) {
                    Region.JP -> R.string.entity_user_selfie_with_passport_jp
                    Region.AT,
                    Region.DK,
                    Region.FI,
                    Region.NL,
                    Region.NO,
                    Region.OTHER,
                    Region.SE -> R.string.entity_user_selfie_with_passport
                }
                ProofType.USER_HOME_ADDRESS -> R.string.detail_home_address
                ProofType.USER_PASSPORT -> R.string.detail_passport
                ProofType.USER_PAYABLE_EXTERNAL_ACCOUNT -> R.string.detail_payable_account
                ProofType.USER_EMAIL -> R.string.detail_email
                ProofType.USER_PROOF_OF_RESIDENCY -> R.string.detail_proof_of_residency
                ProofType.ORDER_RECEIPT_STICKER_IMAGE,
                ProofType.UNKNOWN -> null
            }?.let {
                containerView.context.getString(it)
            }.orEmpty()

        /**
         * The single constant reuses the receipt section's label rather than a customs-specific
         * string.
         */
        private fun CustomsStampSection.resolveCustomsLabel(): String =
            when (this) {
                CustomsStampSection.ORDER_RECEIPT_CUSTOMS_STAMP -> R.string.proof_section_receipt
            }.let { containerView.context.getString(it) }


    }
}
