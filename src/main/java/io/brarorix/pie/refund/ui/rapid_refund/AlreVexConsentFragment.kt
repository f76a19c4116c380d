/*
 * Shows a consent screen for a refund order, with the toolbar, description and buttons set up in
 * onViewCreated through the view binding. The navigation arguments supply refundOrderId and the
 * alreVexNotYetRequested flag. Each click reports to the injected presenter with refundOrderId,
 * then navigates with directions from AlreVexDirections. Continue and the terms checkbox are shown
 * and wired only when the flag is true, and the checkbox decides whether Continue is enabled.
 */
package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import io.brarorix.pie.refund.databinding.FragmentAlreVexConsentBinding
import app.lifecycle.ActionLifecycleObserver
import app.alrevex.nav.AlreVexConsentFragmentArgs
import app.ui2.navigateSafely
import app.ui2.popBackStackSafely
import org.koin.android.ext.android.inject
import presenter.RapidRefundConsentPresenter
import refundres.Colors
import refundres.Layouts
import refundres.Strings
import app.compose.util.AppTheme
import app.topappbar.MediumTopAppBar
import app.viewbinding.ViewBindingProperty

class AlreVexConsentFragment : LayoutFragment(Layouts.fragment_rapid_refund_consent) {

    // Binds to the fragment's view and posts a clear of the binding when the view lifecycle observer fires.
    private val binding: FragmentAlreVexConsentBinding by run<ViewBindingProperty<AlreVexConsentFragment, FragmentAlreVexConsentBinding>> {
        // A main-looper handler posts clearBinding, so the binding is dropped after the current
        // lifecycle callback finishes instead of inside it.
        val handler = Handler(Looper.getMainLooper())
        ViewBindingProperty(
            when (BindingMode.BIND) {
                BindingMode.BIND -> ViewBindingFromView(FragmentAlreVexConsentBinding::class) { it.requireView() }
                BindingMode.INFLATE -> ViewBindingInflater(FragmentAlreVexConsentBinding::class) { it.layoutInflater }
            }
        ) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
        }
    }

    /**
     * Holds navigation arguments, not a ViewModel; refundOrderId and alreVexNotYetRequested
     * are read from the fragment's arguments.
     */
    private val viewModel by navArgs<AlreVexConsentFragmentArgs>()
    private val presenter by inject<RapidRefundConsentPresenter>()

    private val parentHost: BaseToolbarFragment? by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun initToolbar() {
        binding.topBar.apply {
            // Disposes the Compose content when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {

                    val red = colorResource(Colors.top_bar_background)

                    MediumTopAppBar(
                        title = getString(Strings.rapid_refund_title),
                        containerColor = red,
                        onBackClick = navController::popBackStackSafely,
                    )
                }
            }
        }
    }

    private fun onCreditCardInfoClick(view: View) {
        presenter.onCreditCardInfoClicked(viewModel.refundOrderId)
        // Reports the click, then navigates with the consent-to-consent action, which carries no
        // arguments.
        navController.navigateSafely(AlreVexDirections.toAlreVexConsent())
    }

    private fun onTermsInfoClick(view: View) {
        presenter.onTermsInfoClicked(viewModel.refundOrderId)
        navigateToTerms()
    }

    private fun navigateToTerms() {
        navController.navigateSafely(AlreVexDirections.toRefundTerms())
    }

    private fun onContinueClick(view: View) {
        presenter.onContinueClicked(viewModel.refundOrderId)
        // The order id travels to the next destination in the arguments Bundle under the key
        // refundOrderId.
        navController.navigate(AlreVexDirections.toCreditCardStripe(viewModel.refundOrderId))
    }

    private fun initViews() {
        binding.description.setText(getString(Strings.rapid_refund_consent_description))

        binding.creditCardInfoButton.setOnClickListener(::onCreditCardInfoClick)
        binding.termsInfoButton.setOnClickListener(::onTermsInfoClick)

        // When alreVexNotYetRequested is false, both controls are hidden, and because the block
        // below is skipped they also get no listeners.
        binding.continueButton.isVisible = viewModel.alreVexNotYetRequested
        binding.termsCheckbox.isVisible = viewModel.alreVexNotYetRequested

        if (viewModel.alreVexNotYetRequested) {
            binding.continueButton.setOnClickListener(::onContinueClick)
            // Each toggle is reported to the presenter before Continue's enabled state is set, so
            // checking enables it and unchecking disables it again.
            binding.termsCheckbox.setOnCheckedChangeListener { isChecked ->
                presenter.onTermsCheckboxToggled(viewModel.refundOrderId)
                binding.continueButton.isEnabled = isChecked
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews()
    }
}
