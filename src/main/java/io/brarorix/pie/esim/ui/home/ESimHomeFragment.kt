package io.brarorix.pie.esim.ui.home

import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.esim.components.ESimHomeView
import extensions.collectWithLifecycle
import extensions.navigateSafely
import extensions.popBackStackSafely
import app.help.HelpArticleFinder
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.esim.model.ESimHelpArticleTag
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ESimHomeFragment : BaseComposeFragment() {

    /**
     * Grandparent fragment, not the direct parent. It is null when this fragment is not nested two
     * levels deep, and then hiding the toolbar and back navigation do nothing.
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
        val viewState = viewModel.stateFlow.collectAsStateWithLifecycle()

        ESimHomeView(
            state = viewState.value,
            onHelpArticleLinkClick = ::onHelpArticleLinkClicked,
            onIntercomHelpClick = ::openIntercomHelpCenter,
            onBackPressed = ::onBackPressed,
            onPurchaseFlowClick = ::navigateToPurchaseFlow,
            onESimCardClick = ::onESimCardClick
        )
    }

    override suspend fun collectEvents() {
        viewModel.events.collectWithLifecycle(lifecycle) {
            when (it) {
                is ESimHomeEvent.GenericError -> showError(it.throwable)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Logged on every start, including returns from the back stack.
        get<ScreenViewActions>().homeScreenViewed(ESimHomeFragment::class.java)

        // getAndSet(false) returns true only on the first start, so later starts pass false.
        if (viewModel.state.shouldLoadData) {
            viewModel.loadData(isFirstStart.getAndSet(false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideParentView()
    }

    /**
     * Pops the host's nav controller, not this fragment's own navController.
     */
    override fun onBackPressed() {
        parentHost?.navController?.popBackStackSafely()
    }

    private fun navigateToPurchaseFlow() {
        val state = viewModel.state

        // No navigation until a passport proof id exists.
        if (state.userPassportProofId == null) {
            return
        }

        // A null flag also skips navigation. True goes to the second option and false goes to the
        // first.
        state.userPassportProvided?.let { provided ->
            navController.navigateSafely(
                if (provided) ESimHomeDirections.toSecondOption() else ESimHomeDirections.toFirstOption()
            )
        }
    }

    private fun onESimCardClick(card:  ESimCard) {
        navController.navigateSafely(ESimHomeDirections.toESimDetails(card))
    }

    private fun onHelpArticleLinkClicked(tag: ESimHelpArticleTag) {
        // An unknown tag finds no article, and the click does nothing.
        helpArticleResolver.findByTag(tag)?.let {
            startTracking(it.id, it.friendlyName)
        }
    }

    private fun hideParentView() {
        parentHost?.toolbar?.visibility = View.GONE
    }
}
