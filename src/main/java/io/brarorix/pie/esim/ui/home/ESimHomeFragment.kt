/*
 * Hosts the eSim home Compose screen. It renders the view model's state, turns clicks into
 * navigation or help-article logging, and passes error events to handleError. Each start records a
 * screen view, and asks the view model for data only when the view model reports its current state
 * as idle. The toolbar host is looked up two fragment levels up; its toolbar is hidden and its
 * back stack is popped on back.
 */
package io.brarorix.pie.esim.ui.home

import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.esim.components.ESimHomeView
import app.ui2.collectWithLifecycle
import app.ui2.navigateSafely
import app.ui2.popBackStackSafely
import app.help.HelpArticleFinder
import io.brarorix.pie.common.domain.model.esim.ESimCard
import esim.EsimTopic
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ESimHomeFragment : BaseComposeFragment() {

    /**
     * Resolved on first use. It is null when the grandparent is not a BaseToolbarFragment, and
     * then hiding the toolbar and back navigation do nothing.
     */
    private val parentHost: BaseToolbarFragment? by lazy {
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val viewModel: ESimHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ESimHomeViewModel>()
    }

    private val helpArticleResolver: HelpArticleFinder by inject()

    // Only the first start after creation passes true to loadData.
    private var isFirstStart = AtomicBoolean(true)

    override val content: @Composable () -> Unit = {
        val viewState = viewModel.viewState.collectAsStateWithLifecycle()

        ESimHomeView(
            viewState = viewState.value,
            onHelpArticleLinkClicked = ::onHelpArticleLinkClicked,
            onHelpCenterLinkClicked = ::endTracking,
            onBackClick = ::onBackPressed,
            onCardPurchaseClick = ::navigateToPurchaseFlow,
            onESimCardClick = ::onESimCardClick
        )
    }

    override suspend fun collectEvents() {
        viewModel.events.collectWithLifecycle(lifecycle) {
            when (it) {
                is ESimHomeEvent.GenericError -> handleError(it.throwable)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        get<ScreenViewActions>().homeScreenViewed(ESimHomeFragment::class.java)

        // getAndSet sits inside the idle check. If the first start finds the model busy, the flag
        // stays true, and the next idle start is the one that passes true.
        if (viewModel.isIdle(viewModel.currentState)) {
            viewModel.getData(isFirstStart.getAndSet(false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideParentView()
    }

    override fun onBackPressed() {
        parentHost?.navController?.popBackStackSafely()
    }

    private fun navigateToPurchaseFlow() {
        val state = viewModel.currentState

        // The click is ignored until both the proof id and isUserPassportProvided are non-null.
        // For example, with a proof id set and provided false, it goes to toFirstOption with that
        // id; with provided true, it goes to toSecondOption.
        if (state.userPassportProofId == null) {
            return
        }

        state.isUserPassportProvided?.let { provided ->
            navController.navigateSafely(
                if (provided) ESimHomeDirections.toSecondOption() else ESimHomeDirections.toFirstOption(state.userPassportProofId)
            )
        }
    }

    private fun onESimCardClick(card:  ESimCard) {
        navController.navigateSafely(ESimHomeDirections.toESimDetails(card))
    }

    private fun onHelpArticleLinkClicked(tag: EsimTopic) {
        // An unmatched tag yields null, so nothing is logged.
        helpArticleResolver.findByTag(tag)?.let {
            logEvent(it.id, it.friendlyName)
        }
    }

    private fun hideParentView() {
        parentHost?.getToolbar()?.visibility = View.GONE
    }
}
