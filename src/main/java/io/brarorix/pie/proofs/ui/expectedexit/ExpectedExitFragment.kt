/*
 * Shows one proof step where the user picks an expected exit type and an exit date, then confirms.
 * The step's region from the navigation arguments fixes the static texts once the view is created.
 * Everything that changes comes from the view model's state through render. The type grid, the
 * date picker and the continue button send the user's choices back to the view model. When the
 * state reports an update, the screen moves on with the step's proof type; an update error is
 * passed to handleError.
 */
package io.brarorix.pie.proofs.ui.expectedexit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.exit.ExpectedExitFragmentArgs
import app.exit.ExpectedExitViewModel
import app.exit.ExpectedExitViewState
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.evvavo.EvvaVoHost
import app.evvavo.lazyEvvaVoListener
import app.ui.ViewBindingFromView
import app.ui.base.LayoutFragment
import app.util.extensions.lastDayOfNextYear
import app.util.extensions.startOfYear
import app.util.toLocalDate
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.proofs.R
import io.brarorix.pie.proofs.databinding.FragmentExpectedExitBinding
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean

class ExpectedExitFragment : LayoutFragment(R.layout.fragment_expected_exit), EvvaVoHost {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val bindingDelegate = ViewBindingProperty(ViewBindingFromView<Fragment, FragmentExpectedExitBinding>(FragmentExpectedExitBinding::class) {
        it.requireView()
    }) { property ->
        // Releases the binding on the main thread once the view lifecycle observer fires
        viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver {
            handler.post { property.clearBinding() }
        })
    }
    private val binding by bindingDelegate
    private val args: ExpectedExitFragmentArgs by navArgs()
    private val viewModel: ExpectedExitViewModel by viewModels()
    /**
     * getAndSet(false) returns true only on its first call, so this flag lets the order id be sent
     * once per fragment instance.
     */
    private var firstStart = AtomicBoolean(true)
    override val listener by lazyEvvaVoListener()

    override fun onStart() {
        super.onStart()
        // The state subscription is set up again on every start and is tied to lifecycleObserver.
        viewModel.observeState {
            render(it)
        }.addTo(lifecycleObserver)
        // The order id is sent only on the first start, not again when the fragment comes back
        // from the background.
        if (firstStart.getAndSet(false)) {
            viewModel.setOrderId(args.orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderStep(args.step)
        bindTypeTitle()
        bindDateDescription()
        bindInfo()
        bindContinueButton()
    }

    /**
     * Back navigation is decided by EvvaVoHost's version of this check.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()

    private fun bindInfo() {
        val info = binding.info
        // NO and JP each have their own text, and every other region uses the generic one; the two
        // bind methods below follow the same pattern.
        info.setText(getString(when (args.step.region) {
            Region.NO -> R.string.proof_section_no_exit_date_info
            Region.JP -> R.string.proof_section_jp_exit_date_info
            else -> R.string.proof_section_exit_date_info
        }))
    }

    private fun bindContinueButton() {
        // The ids sent on confirm come from the navigation arguments, not from the view state.
        binding.continueButton.setOnClickListener { viewModel.confirmProof(args.proofId, args.orderId) }
    }

    private fun bindDateDescription() {
        binding.dateDescription.setText(getString(when (args.step.region) {
            Region.NO -> R.string.proof_section_no_exit_date_description
            Region.JP -> R.string.proof_section_jp_exit_date_description
            else -> R.string.proof_section_exit_date_description
        }))
    }

    /**
     * orderDate is only the date shown as chosen and may be null; createdDate sets the range the
     * picker allows.
     */
    private fun bindDateSelection(orderDate: LocalDate?, createdDate: LocalDate) {
        // For an order created in year Y, the picker runs from the start of Y up to the last day
        // of Y+1.
        binding.dateSelection.showDatePicker(
            childFragmentManager,
            orderDate,
            createdDate.startOfYear,
            createdDate.lastDayOfNextYear
        ) { selectedDate ->
            viewModel.setExitDate(selectedDate)
        }
    }

    private fun bindTypeTitle() {
        binding.typeTitle.setText(getString(when (args.step.region) {
            Region.NO -> R.string.proof_section_no_exit_type_title
            Region.JP -> R.string.proof_section_jp_exit_type_title
            else -> R.string.proof_section_exit_type_title
        }))
    }

    private fun render(viewState: ExpectedExitViewState) {
        // The host flag follows updateInProgress, so it is set or cleared on every state.
        setHostFlag(viewState.updateInProgress)
        // Both choices are needed: with a type chosen but exitDate still null, the button stays
        // disabled.
        val enabled = (viewState.selectedExitType != null) && (viewState.exitDate != null)
        binding.continueButton.isEnabled = enabled
        // A null list leaves the grid as it is, while any non-null list rebuilds every button with
        // the current selection.
        viewState.availableExitTypes?.let { types ->
            binding.typeSelection.setTypes(types, viewState.selectedExitType) { selectedType ->
                viewModel.setTravelType(selectedType)
            }
        }
        // The picker is bound again on each render once the created date is known, with the
        // current exitDate as its preselection.
        viewState.orderCreatedDate?.let { bindDateSelection(viewState.exitDate, it.toLocalDate()) }

        viewState.updated?.handleIfNotConsumed {
            onProofTypeSelected(args.step.type)
        }
        viewState.updateError?.handleIfNotConsumed {
            handleError(it)
        }
    }
}
