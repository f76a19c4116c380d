package io.brarorix.pie.refund.ui.refund_review

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.addTo
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import viewbinding.viewBinding
import app.ui2.animateColorTintChange as animateTintColor
import app.ui2.navigateSafely
import app.ui2.toggleVisibilityAnimated
import claims.analytics.OrderSubmissionEvents
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundReviewBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment
import app.refund.review.RefundReviewFragmentArgs
import app.refund.review.RefundReviewViewModel
import app.refund.review.RefundReviewViewState
import app.refund.review.toStepViewData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import refund.review.delegates.RefundDetailsItemDelegate
import refund.review.delegates.RefundItemDelegate
import refund.review.delegates.RefundPhotoItemDelegate
import sectionlist.DelegateAdapter

class RefundReviewFragment : LayoutFragment(R.layout.fragment_refund_review), KoinComponent {
    /**
     * Looks two fragment levels up for the host. It is null when the grandparent is not a
     * RequestRefundParentFragment, and then the toolbar setup, the close action and closing on
     * back all do nothing.
     */
    private val parentHost by lazy { parentFragment?.parentFragment as? RequestRefundParentFragment }
    private val viewModel by viewModels<RefundReviewViewModel>()
    private val navArgs by navArgs<RefundReviewFragmentArgs>()
    /**
     * Despite its name, this is typed as OrderSubmissionEvents. It is used only to report the
     * terms agreements and the refund submission.
     */
    private val orderRepository by inject<OrderSubmissionEvents>()
    private val binding by viewBinding(FragmentRefundReviewBinding::class)

    /**
     * Every delegate sends a tapped step to navigateToStepHandler, and the photo and details
     * delegates also forward photo taps to onPhotoPreviewClicked. The adapter is built with the
     * fragment but is attached to the list only in setupOrderSummary.
     */
    private val orderSummaryAdapter = DelegateAdapter(
        listOf(
            RefundPhotoItemDelegate(::navigateToStepHandler, ::onPhotoPreviewClicked),
            RefundItemDelegate(::navigateToStepHandler),
            RefundDetailsItemDelegate(::navigateToStepHandler, ::onPhotoPreviewClicked),
        )
    )


    /**
     * Both setups run here, before onStart starts rendering state, so the section list already has
     * its adapter when render calls updateSections.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupOrderSummary()
    }

    override fun onStart() {
        super.onStart()
        // Observation starts before bindOrder, so the state loaded for the order reaches render.
        // The subscription is tied to lifecycleObserver through addTo, and every start binds the
        // order again.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.bindOrder(navArgs.orderId)
    }

    /**
     * Returns the result of error handling, or null when the state holds no error. Each of data,
     * submitted and error is handed to handleIfNotConsumed, whose block does the binding,
     * navigation or error handling.
     */
    private fun render(viewState: RefundReviewViewState): Unit? {
        setHostFlag(viewState.inProgress)
        // The content container is shown only once order data exists.
        binding.container.toggleVisibilityAnimated(
            isVisible = viewState.data != null,
        )
        viewState.data?.handleIfNotConsumed {
            val region = it.order.region
            // Checkbox listeners and the submit click both capture this region, so the enable rule
            // and the analytics flags follow the order's region.
            bindRegion(region)
            bindSubmitButton(region)
            binding.orderDetails.bind(it.order)
            // Each step is turned into view data with the user and country name, and mapNotNull
            // drops any step for which toStepViewData returns null.
            binding.orderSummaryView.updateSections(
                items = it.steps.mapNotNull { step ->
                    step.toStepViewData(
                        context = requireContext(),
                        user = it.user,
                        countryName = it.countryName,
                    )
                }
            )
        }
        viewState.submitted?.handleIfNotConsumed {
            navController.navigateSafely(
                when (it) {
                    true -> RefundReviewDirections.actionToRefundProcessingComplete(navArgs.orderId)
                    false -> RefundReviewDirections.actionToRefundProcessing(navArgs.orderId)
                }
            )
        }

        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }


    /**
     * Returns the responsibilities label for the region
     * */
    private fun getRegionLabel(region: Region): String {
        // The when has no else branch, so adding a Region value forces a choice of label here.
        return getString(
            when (region) {
                Region.JP -> R.string.products_regulations_important_in_japan
                Region.DK,
                Region.SE,
                Region.NO,
                Region.FI,
                Region.AT,
                Region.NL,
                Region.OTHER -> R.string.acknowledgement_of_responsibilities
            }
        )
    }

    /**
     * Show JP specific layout and bind the regulation checkboxes
     */
    private fun bindRegion(region: Region) {
        // The JP checkbox and regulation view are shown only for Japan. The JP listener is still
        // attached for other regions, but the box is hidden there.
        binding.jpRegulationsCheckbox.isVisible = region == Region.JP
        binding.jpRegulationsCheckbox.setOnCheckedChangeListener {
            // Agreement is reported only when the box is checked, but the button state is
            // recomputed on every change.
            if (it) { orderRepository.jpTermsAgreed(navArgs.orderId) }
            updateSubmitButton(region)
        }
        binding.globalRegulationsCheckbox.setOnCheckedChangeListener {
            if (it) {
                // isJpContext tells the event which regulation context the general terms were
                // agreed in.
                orderRepository.termsAndConditionsAgreed(
                    isJpContext = region == Region.JP,
                    orderId = navArgs.orderId
                )
            }
            updateSubmitButton(region)
        }
        binding.orderRegulationView.isVisible = region == Region.JP
        binding.title.setText(getRegionLabel(region))
    }


    private fun setupToolbar(): PieToolbar? {
        return parentHost
            ?.getToolbar()
            ?.apply {
                title = context.getString(R.string.your_claim)
                // A back icon is shown only when back navigation is allowed, and the close icon
                // always ends the whole flow through the host.
                setLeftAction(when (navArgs.shouldAllowBackNav) {
                    true -> PieToolbar.ToolbarAction.BackIcon(::onBackPressed)
                    false -> PieToolbar.ToolbarAction.NoAction
                })
                setRightAction(PieToolbar.ToolbarAction.CloseIcon(
                    onTapAction = { parentHost?.closeFlow() },
                ))
            }
    }

    private fun setupOrderSummary(): RecyclerView {
        // Both boxes are cleared and submit is disabled before any region is known. The listeners
        // are attached later by bindRegion, so these resets report nothing.
        binding.jpRegulationsCheckbox.isChecked = false
        binding.globalRegulationsCheckbox.isChecked = false
        binding.globalRegulationsCheckbox.setHtmlDescription(R.string.global_products_regulations)
        binding.submitButton.isEnabled = false
        binding.liveChatButton.setOnClickListener(::onLiveChatClicked)
        return binding.orderSummaryView.setupSections(orderSummaryAdapter)
    }

    private fun bindSubmitButton(region: Region) {
        binding.submitButton.setOnClickListener { onSubmitClicked(region, it) }
    }

    /**
     * Submission is reported first, then inflateOrder is called. Navigation happens only when a
     * later state carries submitted.
     */
    private fun onSubmitClicked(region: Region, view: View) {
        orderRepository.refundRequestSubmitted(region == Region.JP, navArgs.orderId )
        viewModel.inflateOrder(navArgs.orderId)
    }

    private fun onLiveChatClicked(v: View) {
        openIntercomChat()
    }

    /**
     * For example, a JP order with only the global box checked gives false, while a non-JP order
     * with the global box checked gives true whatever the JP box shows.
     */
    private fun updateSubmitButton(region: Region) {
        val shouldBeEnabled = when (region) {
            Region.JP -> binding.jpRegulationsCheckbox.isChecked && binding.globalRegulationsCheckbox.isChecked
            else -> binding.globalRegulationsCheckbox.isChecked
        }
        // The button animates only on a real change. After the assignment, isEnabled already holds
        // the new value, so enabling animates black_04 to blue_08 and disabling animates the
        // reverse, over 400 ms.
        if (binding.submitButton.isEnabled != shouldBeEnabled) {
            binding.submitButton.isEnabled = shouldBeEnabled
            // Animate the tint between the enabled and disabled colors
            binding.submitButton.animateTintColor(
                fromColor = if (binding.submitButton.isEnabled) R.color.black_04 else R.color.blue_08,
                toColor = if (binding.submitButton.isEnabled) R.color.blue_08 else R.color.black_04,
                duration = 400L,
            )
        }
    }

    private fun navigateToStepHandler(step: Step) {
        // Reads the current state, not a consumed event. If no order or region is loaded, the tap
        // is ignored.
        val order = viewModel.state.data?.payload?.order
        val region = order?.region
        val type = order?.flowType
        region?.let {
            // Opens the steps flow for the single tapped step, with isInReview set so that flow
            // knows it was entered from the review.
            navController.navigateSafely(
                RefundReviewDirections.actionToRefundStepsParent(
                    navArgs = RefundStepsParentFragment.NavigationArgs.SingleStep(navArgs.orderId, region, type, step),
                    isInReview = true,
                )
            )
        }
    }

    /**
     * When back navigation is disallowed, back closes the whole refund flow instead of popping
     * this screen.
     */
    override fun onBackPressed() {
        if (navArgs.shouldAllowBackNav) super.onBackPressed()
        else parentHost?.closeFlow()
    }
}
