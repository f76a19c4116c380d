/*
 * Shows a refund checklist screen that fills its labels and step lists from a view model's state.
 * When the view is created, it sets up the toolbar owned by the enclosing
 * RequestRefundParentFragment, attaches click handlers to three step lists and starts collecting
 * steps for the order and time frame in the navigation arguments. While the screen is started,
 * each state goes to render. Render fills the progress and info labels, shows only non-empty lists
 * and starts the postponed shared-element enter transition. Clicks on groups and non-submittable
 * items open a single-step detail screen, and the toolbar colour animation in onStart is reversed
 * in onStop.
 */
package io.brarorix.pie.refund.ui.steps_section

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.ui2.animateBackgroundColor
import app.ui2.navigateSafely
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import logging2.logger
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem
import io.brarorix.pie.core.resources.R
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.databinding.FragmentStepsChecklistBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment
import kotlinx.coroutines.launch
import norsator.toLabels
import steps.checklist.StepsChecklistFragmentArgs
import steps.checklist.StepsChecklistViewModel
import steps.checklist.StepsChecklistViewState

/**
 * Screen that shows the refund request progress and its checklist of steps.
 */
class StepsChecklistFragment : LayoutFragment(R.layout.fragment_steps_checklist) {

    // region Dependencies

    private val handler = Handler(Looper.getMainLooper())

    // Bind mode binds to the already created view, inflate mode uses the fragment's layout inflater.
    private val binding: FragmentStepsChecklistBinding by ViewBindingProperty(
        when (BindingMode.BIND) {
            BindingMode.BIND -> ViewBindingFromView(FragmentStepsChecklistBinding::class) {
                it.requireView()
            }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentStepsChecklistBinding::class) {
                it.layoutInflater
            }
        }
    ) { property ->
        // The binding is cleared through a post on the main thread handler.
        viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver {
            // Handler.post runs clearBinding after the current main-thread message has finished,
            // not inside the lifecycle callback itself.
            handler.post { property.clearBinding() }
        })
    }

    /**
     * The lazy value is null unless the grandparent fragment is a RequestRefundParentFragment, and
     * in that case every toolbar call below becomes a no-op.
     */
    private val refundParentFragment by lazy { parentFragment?.parentFragment as? RequestRefundParentFragment }

    private val viewModel by viewModels<StepsChecklistViewModel>()

    private val navArgs by navArgs<StepsChecklistFragmentArgs>()

    // endregion

    // region Common overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition is set here so it is already in place before onViewCreated postpones
        // the enter transition.
        setupSharedElementTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition resumes only from render, through the pre-draw listener added when
        // a section arrives.
        postponeEnterTransition()
        setupViews()
        // Steps are observed within the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            // Because this runs in the view lifecycle scope, the collection is cancelled when the
            // view is destroyed, and it is restarted for each new view.
            viewModel.observeSteps(navArgs.orderId, navArgs.timeFrame, viewLifecycleOwner)
        }
    }

    override fun onStart() {
        super.onStart()
        animateToolbar(
            startColorId = R.color.primary,
            endColorId = R.color.translucent,
            withBottomLine = false,
            delay = requireContext().resources.getInteger(R.integer.delayValue).toLong(),
        )
        // Each new view state is passed to render, and the subscription is handed to
        // lifecycleObserver through addTo.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onStop() {
        // This reverses the onStart animation and brings back the bottom line, with no duration
        // given.
        animateToolbar(
            startColorId = R.color.translucent,
            endColorId = R.color.primary,
            withBottomLine = true,
        )
        super.onStop()
    }

    // endregion

    // region Navigation

    private fun navigateToStepDetail(step: Step) {
        // The single-step detail screen gets the clicked step together with the order, region and
        // flow type from this screen's arguments.
        navController.navigateSafely(
            ActionStepsChecklistToRefundStepsParentDirections.actionStepsChecklistToRefundStepsParent(
                navArgs = RefundStepsParentFragment.NavigationArgs.SingleStep(
                    orderId = navArgs.orderId,
                    region = navArgs.region,
                    step = step,
                    flowType = navArgs.flowType,
                )
            )
        )
    }

    // endregion

    // region Common logic

    private fun onItemClicked(step: Step) {
        // Groups always open the detail screen, while items are checked first in handleStepClick.
        when (step) {
            is StepItem -> handleStepClick(step)
            is StepGroup -> navigateToStepDetail(step)
        }
    }

    private fun handleStepClick(item: StepItem) {
        when {
            // Submittable items are never opened from this checklist, and the click only writes a
            // debug log.
            item.isSubmittable -> showUnsupportedItemMessage()
            else -> navigateToStepDetail(item)
        }
    }

    private fun render(viewState: StepsChecklistViewState) {
        setHostFlag(viewState.inProgress)
        with(binding) {
            viewState.section?.handleIfNotConsumed { section ->
                (view?.parent as? ViewGroup)?.apply {
                    // Start the postponed enter transition once the parent is about to draw.
                    OneShotPreDrawListener.add(this, ::startPostponedEnterTransition)
                }
                // The completed and total counts from the section fill the format slots of
                // common_separator, so completed 2 and total 5 put 2 and then 5 into the string.
                progress.text = getString(R.string.common_separator).format(section.completed, section.total)
                val context = requireContext()
                val titleAndDescription = section.toLabels(context)
                infoTitle.text = titleAndDescription.name
                infoDescription.text = titleAndDescription.description
            }
            // Empty or missing step lists are hidden.
            orderSteps.isVisible = viewState.orderSteps.isNullOrEmpty().not()
            tripSteps.isVisible = viewState.tripSteps.isNullOrEmpty().not()
            userSteps.isVisible = viewState.userSteps.isNullOrEmpty().not()

            // setSteps is skipped when a list is null, so that view keeps its old items, but the
            // visibility lines above hide it.
            viewState.orderSteps?.let(orderSteps::setSteps)
            viewState.tripSteps?.let(tripSteps::setSteps)
            viewState.userSteps?.let(userSteps::setSteps)

            // Errors go to handleError through the same handleIfNotConsumed wrapper that the
            // section uses.
            viewState.error?.handleIfNotConsumed { handleError(it) }
        }
    }

    private fun showUnsupportedItemMessage() {
        logger.logDebug("Current app logic doesn't support items, disabled by location, to be in checklist.")
    }

    private fun animateToolbar(
        @ColorRes startColorId: Int,
        @ColorRes endColorId: Int,
        withBottomLine: Boolean,
        delay: Long? = null
    ) {
        // The background animation and the bottom-line change only happen when the parent fragment
        // and its toolbar both exist.
        refundParentFragment?.getToolbar()?.let {
            it.animateBackgroundColor(
                fromColor = startColorId,
                toColor = endColorId,
                duration = delay
            )
            it.bottomLineVisible = withBottomLine
        }
    }

    /**
     * All three lists send their clicks to onItemClicked, so a step is handled the same way
     * whichever list it is in.
     */
    private fun bindItemClickListeners() = with(binding) {
        with(orderSteps) {
            onItemClickedAction = { item -> onItemClicked(item) }
        }
        with(tripSteps) {
            onItemClickedAction = { item -> onItemClicked(item) }
        }
        with(userSteps) {
            onItemClickedAction = { item -> onItemClicked(item) }
        }
    }


    private fun setupViews() = with(binding) {
        setupToolbar()
        bindItemClickListeners()
        // The live chat button calls openIntercomChat.
        liveChatButton.setOnClickListener {
            openIntercomChat()
        }
    }

    private fun setupToolbar() = refundParentFragment?.getToolbar()?.apply {
        // The parent's shared toolbar has its title cleared here, a back icon that navigates up is
        // set, and any right-hand action is removed.
        title = ""
        setLeftAction(
            PieToolbar.ToolbarAction.BackIcon {
                navController.navigateUp()
            }
        )
        setRightAction(PieToolbar.ToolbarAction.NoAction)
    }

    private fun setupSharedElementTransition() {
        // This uses the platform's built-in move transition for shared elements entering this
        // screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    // endregion
}
