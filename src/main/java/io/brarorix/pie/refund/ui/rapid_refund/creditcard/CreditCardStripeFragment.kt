/*
 * Shows a credit card screen in two modes: a summary of a saved card, or an entry form whose
 * Stripe fields live in a child fragment. The nullable refund order id from the navigation
 * arguments sets the refund flow. That flag picks the button and description texts, shows the
 * continue button in details mode and is passed to the remove-card callback. onStart asks the view
 * model to load card details, and the view-state and event flows collected on the view lifecycle
 * drive renderState and handleSideEffect. renderState crossfades between the details view and the
 * form views, adding the Stripe child fragment on entry and removing it after the fade-out.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import components.TopBar
import app.dialog.GenericAnimatedDialog.DialogType
import app.ui2.animateAlphaTranslation
import app.ui2.collectWithLifecycle
import app.ui2.crossfadeText
import app.ui2.hideKeyboard
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentAlreVexCreditCardStripeBinding
import kotlinx.coroutines.launch
import navigation.CreditCardStripeFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.compose.util.AppTheme
import viewbinding.viewBinding

internal class CreditCardStripeFragment : LayoutFragment(
    R.layout.fragment_rapid_refund_credit_card_stripe
) {

    private val binding: FragmentAlreVexCreditCardStripeBinding by viewBinding()

    /**
     * The refund order id argument may be null. It is handed to the view model on first access.
     */
    private val viewModel: CreditCardStripeViewModel by viewModel { parametersOf(args.refundOrderId) }

    private val args: CreditCardStripeFragmentArgs by navArgs()

    /**
     * A non-null refund order id marks the refund flow. It is passed to the bind helpers as
     * isRefundFlow.
     */
    private val hasStripeConfig: Boolean by lazy {
        args.refundOrderId != null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the card details are reloaded each time the screen comes back
        // to the foreground, not only on first creation.
        viewModel.loadCreditCardDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(hasStripeConfig)
        bindContinueButton(hasStripeConfig)
        bindCardDetails(hasStripeConfig)
        // Collection starts last, after the button and details callbacks are set, so the first
        // rendered state acts on wired views.
        observeViewStateAndSideEffect()
    }

    override fun onBackPressed() {
        val state = viewModel.currentState

        // Only a form opened over existing card details goes back to them; a form with no saved
        // card, the details mode or no mode falls through to the default back handling.
        if (state.mode is CreditCardMode.FormMode &&
            state.mode.creditCardDetails != null
        ) {
            // The form fields may hold focus, so the keyboard is hidden before the form fades out.
            view?.hideKeyboard()
            viewModel.onBackToCardDetails(state.mode.creditCardDetails)
            return
        }

        super.onBackPressed()
    }

    private fun handleSideEffect(effect: CreditCardEvent) {
        // Add errors show a generic error dialog with a default text when no message is given,
        // remove errors a dedicated dialog, and throwables go to handleError.
        when (effect) {
            is CreditCardEvent.SetupCreditCard -> {
                // ignore
            }

            is CreditCardEvent.RefundRedeemed -> openDeepLink(effect.orderId)
            is CreditCardEvent.CreditCardAddError -> showError(effect.message)
            is CreditCardEvent.CreditCardRemoveError -> showDialog(
                DialogType.CreditCardRemovalError(
                    effect.message
                )
            )
            is CreditCardEvent.ErrorEvent -> handleError(effect.throwable)
        }
    }

    private fun initToolbar(isRefundFlow: Boolean) {
        binding.topBar.apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // rather than when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    TopBar(
                        title = getString(R.string.credit_card_title),
                        contentColor = colorResource(R.color.top_bar_content),
                        onBackClick = ::onBackPressed
                    )
                }
            }
        }
    }

    private fun bindContinueButton(isRefundFlow: Boolean) = with(binding) {
        continueButton.setText(if (isRefundFlow) R.string.credit_card_continue_refund else R.string.credit_card_continue)
        continueButton.setOnClickListener {
            viewModel.onContinueButtonClicked()
        }
    }

    private fun bindCardDetails(isRefundFlow: Boolean) = with(binding) {
        // The remove callback captures isRefundFlow, so the view model learns which flow the
        // removal happened in.
        creditCardDetailsView.setCallbacks(
            viewModel::onChangeCardClicked,
            { viewModel.onRemoveCardClicked(isRefundFlow) },
            isRefundFlow
        )
    }

    /**
     * lifecycleScope here belongs to the view lifecycle owner, so both collectors are cancelled
     * when the fragment's view is destroyed.
     */
    private fun observeViewStateAndSideEffect() = with(viewLifecycleOwner) {
        lifecycleScope.launch {
            viewModel.viewState.collectWithLifecycle(lifecycle) { renderState(it) }
        }

        lifecycleScope.launch {
            viewModel.events.collectWithLifecycle(lifecycle) { handleSideEffect(it) }
        }
    }

    private fun renderState(viewState: CreditCardStripeViewState) = with(binding) {
        setHostFlag(viewState.inProgress)

        // With no mode yet, no animation runs; the null branch below hides the details, the form
        // group and the button.
        viewState.mode?.let {
            val isShowCardDetails = viewState.mode is CreditCardMode.DetailsMode
            animateCardDetails(isShowCardDetails)

            val formMode = viewState.mode as? CreditCardMode.FormMode
            // In details mode this receives null, which fades the form views out and later removes
            // the Stripe fragment.
            updateInfoViews(formMode)
        }

        // Runs even with a null mode: in the refund flow the refund text still shows, otherwise
        // the description is left as it is.
        updateDescription(viewState.mode, hasStripeConfig)

        when (viewState.mode) {
            is CreditCardMode.FormMode -> {
                continueButton.isEnabled = viewState.isCreditCardFormValid
                continueButton.isVisible = true
            }

            is CreditCardMode.DetailsMode -> {
                // In details mode the continue button exists only in the refund flow; outside it
                // the card is just shown.
                continueButton.isEnabled = hasStripeConfig
                continueButton.isVisible = hasStripeConfig
            }

            null -> {
                creditCardDetailsView.isVisible = false
                creditCardFormGroup.isVisible = false
                continueButton.isEnabled = false
                continueButton.isVisible = false
            }
        }

        viewState.creditCardDetails?.let { creditCardDetailsView.showCardDetails(it) }
    }

    private fun updateDescription(
        creditCard: CreditCardMode?,
        isRefundFlow: Boolean
    ) = with(binding) {
        // The refund flow text wins whatever the mode, so in that flow the text never changes
        // between form and details.
        val resId = when {
            isRefundFlow -> R.string.credit_card_description_refund
            creditCard is CreditCardMode.FormMode -> R.string.credit_card_description_form
            creditCard is CreditCardMode.DetailsMode -> R.string.credit_card_description_details
            else -> null
        }

        if (resId == null) return@with

        val newText = getString(resId)
        val currentText = descriptionText.text?.toString()

        // Crossfade only when a different text is already shown
        if (!currentText.isNullOrEmpty() && currentText != newText) {
            descriptionText.crossfadeText(resId)
        } else {
            descriptionText.setText(resId)
        }
    }

    private fun animateCardDetails(isShowCardDetails: Boolean) = with(binding) {
        // Made visible before the fade-in starts; on hiding, visibility is cleared only in
        // onAnimationEnd so the fade-out can be seen.
        if (isShowCardDetails) creditCardDetailsView.isVisible = true

        val duration = resources.getInteger(R.integer.animation_duration).toLong()
        // Incoming views wait one duration so the outgoing ones fade first: with a duration of 300
        // ms, the details fade in from 300 ms to 600 ms while the form fades out from 0 to 300 ms.
        creditCardDetailsView.animateAlphaTranslation(
            duration = duration,
            delay = if (isShowCardDetails) duration else 0,
            alpha = if (isShowCardDetails) 1f else 0f,
            translationY = if (isShowCardDetails) 0f else creditCardDetailsView.height.toFloat(),
            onAnimationEnd = { creditCardDetailsView.isVisible = isShowCardDetails }
        )
    }

    private fun updateInfoViews(mode: CreditCardMode.FormMode?) = with(binding) {
        // isChange is true only in form mode; any other mode fades the three form views out.
        val isChange = mode != null

        if (isChange) {
            infoText.isVisible = true
            stripeFormFragmentContainer.isVisible = true
            bottomInfoText.isVisible = true
        }

        // Called on every form-mode render; showStripeForm looks the fragment up by tag, so
        // repeated renders add it only once.
        if (mode != null) showStripeForm(mode.stripeConfig)

        val duration = resources.getInteger(R.integer.animation_duration).toLong()

        listOf(infoText, stripeFormFragmentContainer, bottomInfoText).forEach { view ->
            view.animateAlphaTranslation(
                duration = duration,
                delay = if (isChange) duration else 0,
                alpha = if (isChange) 1f else 0f,
                onAnimationEnd = {
                    view.isVisible = isChange

                    if (view == stripeFormFragmentContainer && !isChange) {
                        // The Stripe fragment is removed only once the container has faded out, so
                        // it stays visible during the animation.
                        removeStripeFormFragment()
                    }
                }
            )
        }
    }

    private fun openDeepLink(orderId: String) {
        navController.navigate(RedeemedAction.create(orderId))
    }

    private fun showError(message: String?) {
        view?.hideKeyboard()

        // A null message falls back to the default error text, so the dialog always has something
        // to show.
        val errorMessage = message ?: getString(R.string.credit_card_error_default)
        showDialog(DialogType.CreditCardError(errorMessage))
    }

    private fun showStripeForm(stripeConfig: StripeConfig) {
        val tag = "StripeFormFragment"

        childFragmentManager.commit {
            // An existing fragment found by tag is reused as it is; a new one is created only when
            // none is found.
            var fragment = childFragmentManager.findFragmentByTag(tag)

            if (fragment == null) {
                fragment = StripeFormFragment.newInstance(stripeConfig.publishableKey)
            }

            // The isAdded check keeps repeated form renders from adding the same fragment a second
            // time.
            if (!fragment.isAdded) add(R.id.stripe_form_fragment_container, fragment, tag)
        }
    }

    private fun removeStripeFormFragment() {
        // The lookup happens before the commit; when no fragment is found, the commit is empty.
        val fragment = childFragmentManager.findFragmentByTag("StripeFormFragment")
        // The fade-out may end after the screen was left for the redeemed one (its state saved).
        childFragmentManager.commit(allowStateLoss = true) {
            if (fragment != null) {
                remove(fragment)
            }
        }
    }
}
