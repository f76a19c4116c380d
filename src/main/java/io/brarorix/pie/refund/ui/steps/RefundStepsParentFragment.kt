/*
 * Hosts a nested navigation graph that shows proof steps for one refund order, in one of two modes
 * chosen by NavigationArgs. In the linear flow, each completed or skipped section goes to the view
 * model, which returns the next step. That step is shown through the EvvaVoNavigator bound to the
 * child nav host. When no step remains, the fragment opens the review screen, pops itself or opens
 * the checklist. In single-step mode it shows one step, then goes to review or back. The toolbar
 * is borrowed from the grandparent RequestRefundParentFragment and reset on each step selection.
 */
package io.brarorix.pie.refund.ui.steps

import android.animation.ObjectAnimator
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.step.StepGroup as CustomsStampStep
import io.brarorix.pie.common.domain.model.step.StepItem as ProofStep
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundStepsParentBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import norsator.regionLabelRes
import app.ui2.navigateSafely
import app.ui2.popBackStackSafely
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.proof.ProofType
import app.evvavo.EvvaVoListener
import app.evvavo.EvvaVoNavigator
import app.binding.lambdaProperty as lazyProperty
import app.binding.visibilityProperty
import app.refund.steps.RefundStepsParentViewModel
import proof.section.CustomsStampSection
import proof.section.Section
import proof.section.sectionId
import proof.tracking.ProofEventListener
import app.ui.BindingMode as CreateMethod
import viewbinding.viewBinding

class RefundStepsParentFragment : LayoutFragment(R.layout.fragment_refund_steps_parent), EvvaVoListener {

    /**
     * The subclass fixes isInLinearFLow: LinearFLow passes true and SingleStep passes false. Code
     * elsewhere casts navArgs to LinearFLow wherever this flag is true, so the flag and the
     * subtype must stay in step.
     */
    sealed class NavigationArgs(
        val isInLinearFLow: Boolean
    ) : Parcelable {

        abstract val orderId: String
        abstract val region: Region
        abstract val flowType: EvvaVoType?

        @Parcelize
        data class LinearFLow(
            override val orderId: String,
            override val region: Region,
            override val flowType: EvvaVoType?,
            val timeFrame: SubmissionTimeFrame
        ) : NavigationArgs(true)

        /**
         * Only this mode forwards a location to the step navigator; the linear flow always passes
         * null.
         */
        @Parcelize
        data class SingleStep(
            override val orderId: String,
            override val region: Region,
            override val flowType: EvvaVoType?,
            val step: Step,
            val location: Location? = null
        ) : NavigationArgs(false)
    }

    private val binding: FragmentRefundStepsParentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Besides navArgs, this holds isInReview, which changes where completion leads in both modes.
     */
    private val argsHolder by navArgs<RefundStepsParentFragmentArgs>()

    //region Fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts the flow again from navArgs.
        handleArgs(argsHolder.navArgs)
    }

    /**
     * The linear flow pops inside the child step graph first, while a single step removes this
     * whole screen from the outer graph.
     */
    override fun onBackPressed() {
        if (argsHolder.navArgs.isInLinearFLow) {
            popBackStackToOrder()
        } else {
            navController.popBackStackSafely()
        }
    }
    //endregion

    //region Properties
    private val requestRefundParent by lazy { parentFragment?.parentFragment as? RequestRefundParentFragment }
    private val viewModel by viewModels<RefundStepsParentViewModel>()
    private val analytics by inject<ProofEventListener>()
    /**
     * Null if the child host is missing, which makes popBackStackToOrder a no-op.
     */
    private val stepsHost: NavController? by lazy {
        childFragmentManager.findFragmentById(R.id.steps_nav_host)?.findNavController()
    }
    /**
     * Koin's inject is lazy, so the child NavController is captured on first use, which must come
     * after the child host exists.
     */
    private val stepHandler by inject<EvvaVoNavigator>(parameters = {
        parametersOf(stepsHost)
    })
    /**
     * Built on first access, because binding is only usable once the view exists.
     */
    private var isProgressIndicatorVisible by lazyProperty {
        binding.progressIndicator.visibilityProperty(View.GONE)
    }
    //endregion

    //region EvvaVoListener
    override fun onStepSelected(step: Step) {
        setupToolbar(step)
        animateProgress(viewModel.getProgressForStep(step.type))
    }

    /**
     * Submission is logged only for sections that have an id. The flag passed along tells
     * analytics whether this happened in the linear flow.
     */
    override fun onProofTypeSelected(type: Section) {
        type.sectionId()?.let {
            analytics.logSubmission(it, argsHolder.navArgs.isInLinearFLow)
        }

        if (argsHolder.navArgs.isInLinearFLow) {
            val linearFlowArgs = argsHolder.navArgs as NavigationArgs.LinearFLow
            navigateToNextStepInLinearFlow(
                type,
                linearFlowArgs.orderId,
                linearFlowArgs.timeFrame,
                linearFlowArgs.flowType
            )
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * A step's own back button takes the same path as the system back.
     */
    override fun onStepBackPressed() = onBackPressed()
    //endregion

    //region Navigation
    private fun handleArgs(args: NavigationArgs) {
        when (args) {
            is NavigationArgs.LinearFLow -> startLinearFlow(args.orderId, args.timeFrame, args.flowType)
            is NavigationArgs.SingleStep -> startSingleStep(args.step, args.orderId, args.flowType, args.location)
        }
    }

    /**
     * A null last section asks the view model for the first step of the flow.
     */
    private fun startLinearFlow(orderId: String, timeFrame: SubmissionTimeFrame, flowType: EvvaVoType?) {
        setProgressVisible(true)
        navigateToNextStepInLinearFlow(null, orderId, timeFrame, flowType)
    }

    private fun startSingleStep(step: Step, orderId: String, flowType: EvvaVoType?, location: Location?) {
        setProgressVisible(false)
        showStep(step, orderId, flowType, location)
    }

    private fun showStep(
        stepGroup: Step,
        orderId: String,
        flowType: EvvaVoType?,
        location: Location?
    ) {
        updateToolbarTitle(stepGroup)
        stepHandler.navigate(stepGroup, orderId, flowType, location)
    }

    /**
     * Tied to the view lifecycle, so the lookup is cancelled if the view is destroyed. A null
     * result means no step is left.
     */
    private fun navigateToNextStepInLinearFlow(
        lastStep: Section?,
        orderId: String,
        timeFrame: SubmissionTimeFrame,
        flowType: EvvaVoType?
    ) = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.getNextStepOrNull(lastStep, orderId, timeFrame)?.let {
            showStep(it, argsHolder.navArgs.orderId, flowType, null)
        } ?: run {
            navigateToLinearFlowFinishedScreen()
        }
    }

    /**
     * In review, finishing a step only returns. Otherwise the review screen opens once every proof
     * for the order is finished, else the user goes back.
     */
    private fun navigateToNextScreen() = viewLifecycleOwner.lifecycleScope.launch {
        if (argsHolder.isInReview) {
            onBackPressed()
        } else {
            val orderId = argsHolder.navArgs.orderId
            if (viewModel.areAllProofsFinished(orderId)) {
                navigateToOrderDetail(orderId)
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Always pops the child graph once; the outer pop follows only when the child graph lands on
     * emptyFragment.
     */
    private fun popBackStackToOrder() {
        stepsHost?.apply {
            popBackStackSafely()
            // Leaving the last step of the child graph also closes this screen
            if (currentDestination?.id == R.id.emptyFragment) {
                navController.popBackStackSafely()
            }
        }
    }

    /**
     * The checks run in order. Outside review with all proofs finished, the review screen opens.
     * Otherwise, if all steps are done, this screen pops. Otherwise the checklist opens. Example:
     * in review with steps still open, the user lands on the checklist.
     */
    private fun navigateToLinearFlowFinishedScreen() {
        val args = argsHolder.navArgs as NavigationArgs.LinearFLow
        viewLifecycleOwner.lifecycleScope.launch {
            if (!argsHolder.isInReview && viewModel.areAllProofsFinished(argsHolder.navArgs.orderId)) {
                navigateToOrderDetail(argsHolder.navArgs.orderId)
            } else if (viewModel.areAllStepsDone()) {
                navController.popBackStackSafely()
            } else {
                navigateToLinearFlow(args)
            }
        }
    }
    //endregion

    private fun navigateToOrderDetail(orderId: String) {
        navController.navigateSafely(
            RefundStepsDirections.actionRefundStepsParentToRefundReview(
                orderId
            )
        )
    }

    private fun navigateToLinearFlow(
        args: NavigationArgs.LinearFLow,
    ) {
        navController.navigateSafely(
            RefundStepsDirections.actionRefundStepsParentToStepsChecklist(
                orderId = args.orderId,
                region = args.region,
                timeFrame = args.timeFrame,
                flowType = args.flowType,
            )
        )
    }

    /**
     * This is the skip path. It logs the section as skipped, then advances exactly as a completion
     * would, but only in the linear flow.
     */
    private fun onStepCompleted(stepGroup: Step) {
        stepGroup.type.sectionId()?.let { analytics.logSkipped(it) }
        (argsHolder.navArgs as? NavigationArgs.LinearFLow)?.let { args ->
            navigateToNextStepInLinearFlow(stepGroup.type, args.orderId, args.timeFrame, args.flowType)
        }
    }

    /**
     * The Skip lambda captures stepGroup, so skipping acts on the step that was shown when this
     * toolbar was set up.
     */
    private fun setupToolbar(stepGroup: Step): PieToolbar? {
        return requestRefundParent?.getToolbar()?.also { toolbar ->
            toolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
            toolbar.setRightAction(if (argsHolder.navArgs.isInLinearFLow) {
                PieToolbar.ToolbarAction.Button(labelResId = R.string.common_skip_step) {
                    onStepCompleted(stepGroup)
                }
            } else {
                PieToolbar.ToolbarAction.NoAction
            })
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        isProgressIndicatorVisible = visible
    }

    /**
     * Title priority: the linear flow always uses the time frame's region label. Receipt-image and
     * customs-stamp steps use the purchase label. Other steps use their own time frame, if they
     * have one.
     */
    private fun updateToolbarTitle(step: Step) {
        val args = argsHolder.navArgs
        val textRes = when {
            args is NavigationArgs.LinearFLow -> args.timeFrame.regionLabelRes(args.region)
            step is ProofStep && step.type == ProofType.ORDER_RECEIPT_IMAGE ||
                    step is CustomsStampStep && step.type == CustomsStampSection.ORDER_RECEIPT_CUSTOMS_STAMP ->
                R.string.common_purchase_label
            else -> step.timeFrame?.let { it.regionLabelRes(args.region) }
        }
        // With no label resource, the toolbar title is cleared to an empty string.
        val titleString = textRes?.let { getString(it) } ?: ""
        requestRefundParent?.getToolbar()?.title = titleString
    }

    /**
     * ObjectAnimator drives the indicator's progress setter through the "progress" property name.
     * It moves from the current value to the target over 500 ms at a constant rate.
     */
    private fun animateProgress(progress: Int) {
        ObjectAnimator.ofInt(binding.progressIndicator, "progress", binding.progressIndicator.progress, progress).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            start()
        }
    }
}
