/*
 * Shows a one-field form whose text is sent on as exitPointName when the user navigates to the
 * submit screen. The binding reads the fragment's existing view. onViewCreated wires the toolbar
 * back action and the form. onViewStateRestored then brings the continue button in line with any
 * restored text. The button stays enabled only while the input passes its not-blank rule, and a
 * click hides the keyboard before navigating.
 */
package io.brarorix.pie.payout.ui.extrainfo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.LayoutFragment
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.databinding.FragmentPayoutExtraInfoBinding
import app.lifecycle.ActionLifecycleObserver
import resources.R
import app.validation.NotBlankValidator
import app.viewbinding.ViewBindingProperty

class PayoutExtraInfoFragment : LayoutFragment(R.layout.fragment_payout_extra_info) {

    // The cached binding is cleared through the main handler when the view lifecycle observer fires.
    private val binding: FragmentPayoutExtraInfoBinding by run<ViewBindingProperty<Fragment, FragmentPayoutExtraInfoBinding>> {
        val mode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val factory = when (mode) {
            // BIND mode takes requireView(), so the binding may only be read while the fragment
            // has a view, from onViewCreated onward.
            BindingMode.BIND -> ViewBindingFromView(FragmentPayoutExtraInfoBinding::class) { it: Fragment -> it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentPayoutExtraInfoBinding::class) { it: Fragment -> it.layoutInflater }
        }
        // This block reads viewLifecycleOwner, so it can only run once a view lifecycle exists.
        ViewBindingProperty<Fragment, FragmentPayoutExtraInfoBinding>(factory) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver { handler.post { property.clearBinding() } }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupForm()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after restored text is back in the field, so the button matches it; for
        // example, restored "  " leaves the button disabled.
        binding.continueButton.isEnabled = binding.inputForm.text.isNotBlank()
    }

    private fun setupToolbar() {
        binding.pieToolbar.setLeftAction(
            PieToolbar.ToolbarAction.BackIcon { navController.navigateUp() }
        )
    }

    private fun setupForm() {
        with(binding) {
            inputForm.validationRules =
                listOf(NotBlankValidator())
            // Every text change re-runs the rules; with only NotBlankValidator, typing "a" enables
            // the button and clearing it disables it again.
            inputForm.onTextChangedListener = {
                continueButton.isEnabled = inputForm.validate()
            }
            continueButton.setOnClickListener {
                // view is nullable here, so the keyboard is hidden only if the view still exists.
                view?.hideKeyboard()
                val action = PayoutExtraInfoDirections.createAction(
                    exitPointName = inputForm.text
                )
                navController.navigateSafely(action)
            }
        }
    }

}
