/*
 * Shows the refund summary for one order and routes the user onward from it. onViewCreated asks
 * the view model to load the summary, and render, subscribed in onStart, draws each state: order
 * details, the section list, the alreVex labels and the submit button. Render also resumes the
 * enter transition postponed in onCreate, consumes one-shot dialog and navigation events, and may
 * jump once to an ASAP section. A tapped section goes through location checks or straight to a
 * single step, the linear flow or the checklist. Three AtomicBoolean fields on the fragment
 * instance make some effects run only once, even when the view is rebuilt.
 */
package io.brarorix.pie.refund.ui.refund_summary

import analytics.RefundAnalytics
import android.animation.AnimatorInflater
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.GenericAnimatedDialog
import app.help.HelpArticleFinder
import app.lifecycle.addTo
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import viewbinding.viewBinding
import app.ui2.navigateSafely
import app.ui2.navigateSafelyWithExtras
import app.ui2.popBackStackSafely
import app.util.formatWithPattern
import claims.analytics.OrderSubmissionEvents
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import proof.section.BaseSection
import io.brarorix.pie.common.domain.model.step.Step
import proof.section.StepsSection
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundSummaryBinding
import norsator.CustomsTopic as RefundHelpArticleTag
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment
import app.refund.summary.RefundSummaryFragmentArgs
import app.refund.summary.RefundSummaryViewModel
import app.refund.summary.RefundSummaryViewState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationCallbacks
import location.LocationFetcher
import order.Order
import order.RefundStatus
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.home.adapter.DelegateAdapter
import ui.home.adapter.HeaderDelegate
import ui.home.adapter.ItemClickDelegate

internal class RefundSummaryFragment : LayoutFragment(R.layout.fragment_refund_summary) {

    private val binding: FragmentRefundSummaryBinding by viewBinding()

    private val viewModel: RefundSummaryViewModel by viewModels()

    /**
     * Created with the fragment, not the view, so it outlives view recreation; setupRecyclerView
     * attaches it to each new RecyclerView. Its click delegate feeds taps into
     * onStepsSectionClicked and onHelpArticleLinkClicked.
     */
    private val adapter = DelegateAdapter(
        listOf(
            ItemClickDelegate(
                onItemClicked = ::onStepsSectionClicked,
                onHelpArticleLinkClicked = ::onHelpArticleLinkClicked,
            ),
            HeaderDelegate(),
        )
    )

    /**
     * Resolved on first access and then cached. It is null when the grandparent fragment is not a
     * BaseToolbarFragment, and then toolbar setup and navigateUp do nothing.
     */
    private val toolbarFragment: BaseToolbarFragment? by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private val args: RefundSummaryFragmentArgs by navArgs()

    /**
     * Resolved from Koin when the fragment is constructed, with the fragment itself passed as the
     * parameter.
     */
    private val locationCallbacks: LocationCallbacks = get { parametersOf(this) }

    // One-shot flags: each action runs only on the first time it applies.
    private val layoutAnimationPending = AtomicBoolean(true)
    /**
     * Cleared by navigateToAsapSectionIfNeeded on its first call, even when no navigation follows.
     */
    private val autoStepPending = AtomicBoolean(true)

    /**
     * Shared by both alreVex labels, so at most one highlight runs per fragment instance.
     */
    private val highlightPending = AtomicBoolean(true)

    private val locationFetcher: LocationFetcher by inject()

    private val orderSubmissionEvents: OrderSubmissionEvents by inject()

    private val refundAnalytics: RefundAnalytics by inject()

    private val helpArticleFinder: HelpArticleFinder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until render sees a state with an order and calls startPostponedEnterTransition, so
        // the shared-element transition runs only after content is bound.
        postponeEnterTransition()
    }

    override fun onStart() {
        super.onStart()

        // States reach the screen only through this subscription. Nothing draws until the fragment
        // has started, even if loadSummary has already produced data.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // The slide-in runs only for the first view of this fragment instance. A rebuilt view,
        // such as one shown after returning from a pushed screen, gets no layout animation.
        if (layoutAnimationPending.getAndSet(false)) {
            binding.sectionsList.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_slide_from_right_5)
        } else {
            binding.sectionsList.layoutAnimation = null
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's scope, so the load is tied to the current view and runs again
            // for each new view.
            viewModel.loadSummary(args.orderId, viewLifecycleOwner)
        }
    }

    private fun onLocationPermissionDenied() {
        // The view model's retry state is set before the dialog is shown. The timeout path below
        // follows the same order.
        viewModel.onRetry()
        showDialog(GenericAnimatedDialog.DialogType.LocationDenied)
    }

    private fun onLocationTimeout() {
        viewModel.onRetry()
        showDialog(GenericAnimatedDialog.DialogType.LocationTimeout)
    }

    private fun onLocationPermissionGranted(section: StepsSection) {
        // onDone is reported before the location request starts. The job is kept in pendingJobs
        // together with the fetch it launches.
        viewModel.onDone()
        viewLifecycleOwner.lifecycleScope.launch {
            locationFetcher.fetchSingleLocation(
                onLocationReceived = { location ->
                    viewModel.onSectionSelected(location, args.orderId, section)
                },
                onLocationTimeout = ::onLocationTimeout,
                onLocationPermissionDenied = ::onLocationPermissionDenied,
            )
        }.also(pendingJobs::add)
    }

    /**
     * The checks run in order, so location verification wins over every other case. For example, a
     * section with total 1 that needs verification still asks for location first. The linear flow
     * is used only when the nav argument asks for it and the section is unfinished. Otherwise the
     * checklist opens with a shared-element transition.
     */
    private fun onStepsSectionClicked(section: StepsSection, view: View) {
        if (section.requiresLocationVerification) {
            // The four handlers show the rationale dialog, show the permanently-denied dialog,
            // fetch a location once permission is granted, and handle a plain denial.
            locationCallbacks.deliver(
                {
                    showDialog(GenericAnimatedDialog.DialogType.LocationRationale)
                },
                {
                    showDialog(GenericAnimatedDialog.DialogType.LocationPermanentlyDenied)
                },
                {
                    onLocationPermissionGranted(section)
                },
                ::onLocationPermissionDenied,
            )
        } else if (section.total == 1) {
            navigateToSingleStep(
                region = section.region,
                step = section.steps.first(),
                type = section.flowType,
                location = null,
            )
        } else if (args.shouldStartLinearFlow && !section.isCompleted) {
            navigateToLinearFlow(section)
        } else {
            navigateToStepsChecklist(section, view)
        }
    }

    private fun render(state: RefundSummaryViewState) {
        setHostFlag(state.inProgress)

        // Without an order, none of the order parts are bound, and the enter transition stays
        // postponed.
        state.order?.let { order ->
            binding.orderDetails.bind(order)

            renderAlreVex(order)

            // The layout animation starts only after the adapter has applied the new list.
            adapter.submitList(state.sections) {
                binding.sectionsList.startLayoutAnimation()
            }
        }

        // Only StepsSection items count. Null sections give false, but a list with no StepsSection
        // gives true because all() is true on an empty list. For example, [header, completed,
        // incomplete] leaves the button disabled.
        val allSectionsCompleted = state.sections
            ?.filterIsInstance<StepsSection>()
            ?.all { it.isCompleted }
            ?: false

        binding.submitRefundButton.isEnabled = allSectionsCompleted

        state.order?.let { order ->
            binding.infoDescription.text = buildInfoDescription(order)

            // The listener is replaced on every render, so it always uses the latest order.
            binding.submitRefundButton.setOnClickListener {
                orderSubmissionEvents.refundRequestReview(
                    isJpContext = order.region == Region.JP,
                    orderId = order.id,
                )

                navigateToRefundReview(order.id)
            }

            if (allSectionsCompleted) {
                // This is reported on every render that has an order with all sections completed,
                // not only the first such render.
                orderSubmissionEvents.allProofsSubmitted(
                    isJpContext = order.region == Region.JP,
                    orderId = order.id,
                )
            }

            navigateToAsapSectionIfNeeded(order.region, state.sections)

            startPostponedEnterTransition()
        }

        // A one-shot event: once consumed, later renders of the same state do not show the dialog
        // again.
        state.didNotLeaveCountryOfPurchase?.handleIfNotConsumed {
            showDialog(
                type = GenericAnimatedDialog.DialogType.GeneralError(getString(R.string.did_not_leave_country_title), getString(R.string.did_not_leave_country_message)),
            )
        }

        // A section from the state opens its first step with the fetched location. A section with
        // no steps does nothing.
        state.sectionToNavigate?.handleIfNotConsumed { (section, location) ->
            section.steps.firstOrNull()?.let { step ->
                navigateToSingleStep(
                    region = section.region,
                    step = step,
                    type = section.flowType,
                    location = location,
                )
            }
        }
    }

    /**
     * The branches are tried in order, so a JP order with a counter gets the counter text, another
     * JP order gets the JP text, and every other region gets the default.
     */
    private fun buildInfoDescription(order: Order) = when {
        order.region == Region.JP && order.counter != null -> getText(R.string.flow_summary_info_subtitle_jp_counter)
        order.region == Region.JP -> getText(R.string.flow_summary_info_subtitle_jp)
        else -> getText(R.string.flow_summary_info_subtitle)
    }

    private fun renderAlreVex(order: Order) {
        val alreVexSection = binding.alreVexSection
        // A null alreVex counts as not outstanding.
        val outstandingRefund = order.alreVex?.status == RefundStatus.OUTSTANDING
        // For example, an eligible order with no alreVex shows the section with the big label
        // only. An ineligible order with an outstanding alreVex shows it with the small label
        // only. The two labels never show together: the small one needs a non-null alreVex and the
        // big one a null one.
        val shouldDisplayAlreVexSection = order.eligibleForAlreVex || outstandingRefund
        alreVexSection.root.isVisible = shouldDisplayAlreVexSection
        if (shouldDisplayAlreVexSection) {
            alreVexSection.smallLabel.isVisible = outstandingRefund
            if (outstandingRefund) {
                alreVexSection.smallLabel.text =
                    getString(
                        R.string.rapid_refund_pending_rapid_refund_description,
                        order.alreVex?.expirationDate?.formatWithPattern()
                    )
                alreVexSection.smallLabel.setOnClickListener {
                    navController.navigateSafely(
                        RefundSummaryFragmentDirections.actionToAlreVexConsent(
                            refundOrderId = order.id,
                            alreVexNotYetRequested = false,
                        )
                    )
                }
                // Only the first label to reach this point is highlighted. Later renders leave
                // both labels still.
                if (highlightPending.getAndSet(false)) {
                    alreVexSection.smallLabel.highlightViewWithAnimation()
                }
            }

            val shouldDisplayBigLabel = order.eligibleForAlreVex && order.alreVex == null
            alreVexSection.bigLabel.isVisible = shouldDisplayBigLabel
            if (shouldDisplayBigLabel) {
                // Reported on every render while the big label is visible.
                refundAnalytics.onBigLabelShown(orderId = order.id)
                alreVexSection.bigLabel.setOnClickListener {
                    refundAnalytics.onBigLabelClicked(orderId = order.id)
                    navController.navigateSafely(
                        RefundSummaryFragmentDirections.actionToAlreVexConsent(
                            refundOrderId = order.id,
                            alreVexNotYetRequested = true,
                        )
                    )
                }
                if (highlightPending.getAndSet(false)) {
                    alreVexSection.bigLabel.highlightViewWithAnimation()
                }
            }
        }
    }

    /**
     * Waits one second, then suspends until the fragment is resumed before running the animator.
     * Because it runs in the view's scope, it is cancelled if the view is destroyed first.
     */
    private fun View.highlightViewWithAnimation() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(ONE_SECOND_MILLISECONDS)
            lifecycle.withResumed {
                val animator = AnimatorInflater
                    .loadAnimator(this@RefundSummaryFragment.context, R.animator.big_label_appear)
                    .apply { setTarget(this@highlightViewWithAnimation) }
                animator.start()
            }
        }
    }

    private fun setupViews() {
        setupToolbar()

        setupRecyclerView()

        binding.liveChatButton.setOnClickListener {
            openIntercomChat()
        }
    }

    private fun setupToolbar() = toolbarFragment?.getToolbar()?.apply {
        isVisible = true
        title = getString(R.string.summary_review_title)
        bottomLineVisible = true
        setLeftAction(PieToolbar.ToolbarAction.BackIcon(::navigateUp))
        setRightAction(PieToolbar.ToolbarAction.NoAction)
    }

    private fun setupRecyclerView() = binding.sectionsList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@RefundSummaryFragment.adapter
    }

    fun navigateUp(): Boolean {
        // The slide-out animation is set before the back stack is popped. The result is false when
        // there is no toolbar fragment or it has no nav controller.
        setAnimation(R.anim.layout_slide_to_right_5)
        return toolbarFragment?.navController?.popBackStackSafely() ?: false
    }

    /**
     * Only JP orders opened with shouldStartLinearFlow auto-open the first ASAP section. The
     * once-only flag is used up even when the region is not JP or no ASAP section exists, so this
     * is tried only once per fragment instance.
     */
    private fun navigateToAsapSectionIfNeeded(region: Region, sections: List<BaseSection>?) {
        if (!args.shouldStartLinearFlow) {
            return
        }
        if (!autoStepPending.getAndSet(false)) {
            return
        }
        if (region == Region.JP) {
            sections
                ?.filterIsInstance<StepsSection>()
                ?.firstOrNull { it.timeFrame == SubmissionTimeFrame.ASAP }
                ?.let(::navigateToLinearFlow)
        }
    }

    private fun navigateToLinearFlow(section: StepsSection) {
        // The order id comes from the nav arguments, while the checklist route uses the section's
        // own orderId.
        navController.navigateSafely(
            RefundSummaryFragmentDirections.actionToRefundStepsParent(
                navArgs = RefundStepsParentFragment.NavigationArgs.LinearFLow(
                    orderId = args.orderId,
                    region = section.region,
                    flowType = section.flowType,
                    timeFrame = section.timeFrame,
                ),
            ),
        )
    }

    private fun navigateToRefundReview(orderId: String) {
        navController.navigateSafely(
            RefundSummaryFragmentDirections.actionToRefundReview(
                orderId = orderId,
            ),
        )
    }

    private fun navigateToStepsChecklist(section: StepsSection, view: View) {
        val navDirections = RefundSummaryFragmentDirections.actionToStepsChecklist(
            orderId = section.orderId,
            region = section.region,
            timeFrame = section.timeFrame,
            flowType = section.flowType,
        )
        // The view must carry this transition name before it is passed as the shared element, and
        // the destination has to use the same name.
        view.transitionName = getString(R.string.parent_container_transition_name)
        navController.navigateSafelyWithExtras(
            directions = navDirections,
            extras = FragmentNavigatorExtras(
                view to getString(R.string.parent_container_transition_name)
            ),
        )
    }

    private fun navigateToSingleStep(
        region: Region,
        step: Step,
        type: EvvaVoType?,
        location: Location?,
    ) = navController.navigateSafely(
        RefundSummaryFragmentDirections.actionToRefundStepsParent(
            navArgs = RefundStepsParentFragment.NavigationArgs.SingleStep(
                orderId = args.orderId,
                region = region,
                flowType = type,
                step = step,
                location = location,
            ),
        ),
    )

    private fun onHelpArticleLinkClicked(topic: RefundHelpArticleTag) {
        // An unknown topic finds no article, and then nothing is logged.
        helpArticleFinder.findByTag(topic)?.let { article ->
            logEvent(
                id = article.id,
                name = article.friendlyName,
            )
        }
    }

    private companion object {

        const val ONE_SECOND_MILLISECONDS = 1000L
    }
}
