/*
 * Shows a screen explaining why a claim order failed and offers a next step. The navigation
 * arguments carry a ClaimOrderError; onViewCreated first fills the message text from that error,
 * then wires the buttons. The binding is taken from the fragment's existing view and cleared
 * through a main-thread post once the view lifecycle observer fires, so both setup steps must run
 * while the view exists.
 */
package io.brarorix.pie.refund.ui.claimorder_error

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.NavArgsLazy
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult.ClaimOrderError
import io.brarorix.pie.refund.databinding.FragmentClaimOrderErrorBinding
import app.lifecycle.ActionLifecycleObserver
import app.claim.nav.ClaimOrderErrorFragmentArgs
import app.ui2.navigateSafely
import resources.Layouts
import resources.Strings

class ClaimOrderErrorFragment : LayoutFragment(Layouts.claimOrderErrorFragment) {

    /**
     * BIND takes the binding from requireView(), so binding may only be read between onViewCreated
     * and the view's teardown; INFLATE would use layoutInflater instead.
     */
    private val bindingMode = BindingMode.BIND
    private val handler = Handler(Looper.getMainLooper())

    // Clears the binding once the view lifecycle owner is done with the view
    private val bindingDelegate =
        ViewBindingProperty<ClaimOrderErrorFragment, FragmentClaimOrderErrorBinding>(
            when (bindingMode) {
                BindingMode.BIND -> ViewBindingFromView(FragmentClaimOrderErrorBinding::class) { fragment -> fragment.requireView() }
                BindingMode.INFLATE -> ViewBindingInflater(FragmentClaimOrderErrorBinding::class) { fragment -> fragment.layoutInflater }
            },
            { property ->
                viewLifecycleOwner.lifecycle.addObserver(
                    ActionLifecycleObserver {
                        // Posting defers clearBinding to a later main-loop message, so the clear
                        // runs after the current lifecycle callback has returned.
                        handler.post { property.clearBinding() }
                    }
                )
            },
        )
    /**
     * Parses ClaimOrderErrorFragmentArgs from the fragment's arguments on first access; a fragment
     * created without arguments throws IllegalStateException at that point.
     */
    private val viewModelDelegate = NavArgsLazy(ClaimOrderErrorFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val binding by bindingDelegate
    private val viewModel by viewModelDelegate

    private fun bindActions() {
        with(binding) {
            liveChatButton.setOnClickListener {
                openIntercomChat()
            }
            with(actionButton) {
                // Only MissingCountryOfResidenceError gets a forward action, which follows the
                // claimOrderErrorAction route; every other error turns the button into a plain
                // back action.
                when (viewModel.claimOrderError) {
                    is ClaimOrderError.MissingCountryOfResidenceError -> {
                        text = getString(Strings.missingCountryAction)
                        setOnClickListener {
                            navController.navigateSafely(ClaimOrderErrorRoutes.createRoute())
                        }
                    }

                    else -> {
                        text = getString(Strings.goBack)
                        setOnClickListener {
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        with(binding) {
            // This when is an expression with no else, so its three branches must cover every
            // ClaimOrderError subtype, and a new subtype needs a branch here. The two country
            // errors fill their format string with propertyName, countryOfResidence and
            // countryOfPurchase, in that order.
            text.text = when (val error = viewModel.claimOrderError) {
                is ClaimOrderError.InterScandinavianError ->
                    getString(
                        Strings.interScandinavianError,
                        error.propertyName,
                        error.countryOfResidence,
                        error.countryOfPurchase,
                    )

                is ClaimOrderError.MissingCountryOfResidenceError ->
                    getString(Strings.missingCountryOfResidenceError)

                is ClaimOrderError.CountryOfResidenceError ->
                    getString(
                        Strings.countryOfResidenceError,
                        error.propertyName,
                        error.countryOfResidence,
                        error.countryOfPurchase,
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists for the binding; the text is set before the buttons
        // are wired.
        initViews()
        bindActions()
    }
}
