/*
 * Lets the user enter a WeChat ID and add it as a payout method. The ID field is checked on each
 * text change, and the add button sends the text to the view model. Rendered state drives the
 * progress flag, pops the back stack once on success and handles each error once. Another button
 * opens the WeChat app if it can be launched.
 */
package io.brarorix.pie.account.ui.payoutmethod.wechat

import app.refund.analytics.RefundMethodScreenTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.ui2.hideKeyboard
import app.ui2.popBackStackSafely
import io.brarorix.pie.account.databinding.FragmentWeChatBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import app.lifecycle.addTo
import logging2.logger
import org.koin.android.ext.android.get
import resources.PayoutStrings as AddressStrings
import payout.LayoutIds as Layouts
import app.validation.RegexValidator
import viewbinding.viewBinding
import wechat.WeChatIdPatterns
import wechat.WeChatViewModel
import wechat.WeChatViewState

internal class WeChatFragment : LayoutFragment(Layouts.fragmentWeChat) {

    private val binding by viewBinding<FragmentWeChatBinding>()

    // The toolbar belongs to the grandparent fragment.
    private val parentHost by lazy {
        // Null when the grandparent is missing or is not a BaseToolbarFragment; setupToolbar then
        // does nothing.
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val viewModel: WeChatViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        bindViews()
    }

    private fun setupToolbar() = parentHost?.getToolbar()?.apply {
        title = getString(AddressStrings.weChatToolbarTitle)
        setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
        setRightAction(PieToolbar.ToolbarAction.NoAction)
    }

    private fun bindViews() = binding.run {
        weChatIdInput.apply {
            // The relaxed pattern decides whether the add button is enabled, and the strict
            // pattern below decides whether the error shows. So text that matches only the relaxed
            // pattern leaves the button enabled while the error is visible.
            validationRules = listOf(RegexValidator(WeChatIdPatterns.relaxedIdPattern, AddressStrings.invalidWeChatId))
            onTextChangedListener = { text ->
                addPayoutMethod.isEnabled = validate()

                if (!WeChatIdPatterns.strictIdPattern.matches(text)) {
                    weChatIdInput.setError(getString(AddressStrings.invalidWeChatId))
                } else {
                    weChatIdInput.setError(null)
                }
            }
        }
        openWeChatButton.setOnClickListener(::handleOpenWeChatClick)
        addPayoutMethod.setOnClickListener(::handleAddPayoutMethodClick)
    }

    private fun handleOpenWeChatClick(view: View) {
        openWeChatApp()
    }

    private fun handleAddPayoutMethodClick(view: View) {
        view.hideKeyboard()
        viewModel.submitWeChatId(binding.weChatIdInput.text)
    }

    private fun openWeChatApp() {
        val packageManager = context?.packageManager
        // getLaunchIntentForPackage returns null when the package has no launchable activity, so
        // that case is only logged.
        val launchIntent = packageManager?.getLaunchIntentForPackage("com.tencent.mm")

        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            logger().logDebug("Cannot open app with package name: com.tencent.mm")
        }
    }

    /**
     * Success and error are wrapped so each is handled only once, even if the same state is
     * rendered again. The return value is whatever the error handler gives, or null when there is
     * no unhandled error.
     */
    private fun render(viewState: WeChatViewState): Unit? {
        setHostFlag(viewState.inProgress)

        viewState.success?.handleIfNotConsumed {
            view?.hideKeyboard()
            navController.popBackStackSafely()
        }
        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }

    override fun onStart() {
        super.onStart()
        get<RefundMethodScreenTracker>().trackWeChatScreen(WeChatFragment::class.java)
        // Tracking runs on every start. States are observed only from onStart, and the
        // subscription is tied to lifecycleObserver.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }
}
