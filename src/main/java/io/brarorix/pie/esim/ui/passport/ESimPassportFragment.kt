/*
 * Shows the eSIM passport form and scanner on top of BasePassportFragment, which receives this
 * fragment's views and form key through the overridden properties. State flows in through render,
 * where each optional event in PassportFormViewState is passed to handleIfNotConsumed: a passport
 * fills the form, already-submitted photos are prepended in the view model, a successful save
 * stores the photos and moves to the next step, and an error goes to handleError. Once the view
 * exists, the grandparent's toolbar is set up before bindView and observeCountrySelection run, and
 * every onStart reports a screen view.
 */
package io.brarorix.pie.esim.ui.passport

import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.esim.databinding.FragmentEsimPassportBinding
import io.brarorix.pie.proofs.ui.passport.BasePassportFragment
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView
import app.passport2.ESimPassportFragmentArgs
import app.ui2.navigateSafely
import app.lifecycle.ActionLifecycleObserver
import org.koin.android.ext.android.get
import app.passport.form.PassportFormViewState
import app.res.LayoutIds
import app.res.StringIds
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingCreator
import app.ui.ViewBindingInflater

class ESimPassportFragment : BasePassportFragment(LayoutIds.fragmentEsimPassport) {

    // The binding is cleared on the main thread once the view lifecycle reports back
    private val binding: FragmentEsimPassportBinding by run<ViewBindingProperty<Fragment, FragmentEsimPassportBinding>> {
        // Mode is fixed to BIND, so the when always picks the factory that binds to the view from
        // requireView; reading binding before the fragment has a view would therefore throw.
        val mode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val factory: ViewBindingCreator<Fragment, FragmentEsimPassportBinding> = when (mode) {
            BindingMode.BIND -> ViewBindingFromView(FragmentEsimPassportBinding::class) { fragment: Fragment -> fragment.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentEsimPassportBinding::class) { fragment: Fragment -> fragment.layoutInflater }
        }
        // Clearing is registered on viewLifecycleOwner, which only exists while the fragment has a
        // view, so it follows the view's lifecycle rather than the fragment's.
        ViewBindingProperty<Fragment, FragmentEsimPassportBinding>(factory) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
        }
    }
    private val args: ESimPassportFragmentArgs by navArgs()

    /**
     * Looked up two levels up and cached; if that ancestor is missing or not a BaseToolbarFragment
     * this stays null and setupToolbar changes nothing.
     */
    private val toolbarFragment by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private fun setupToolbar(): PieToolbar? {
        // The returned toolbar is not used by onViewCreated; the call matters only for the title
        // and the back and right actions it sets.
        return toolbarFragment?.getToolbar()?.apply {
            this.title = getString(StringIds.passportTitle)
            this.setLeftAction(PieToolbar.ToolbarAction.BackIcon(this@ESimPassportFragment::onBackPressed))
            this.setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    private fun navigateToNextStep() {
        navController.navigateSafely(ESimPassportFragmentFactory.createNavigation())
    }

    /**
     * These overrides pass the base class the bottom-sheet host, the form view and the nav-arg
     * proof id used as the form key.
     */
    override val composeView: ComposeView get() {
        return binding.countrySelectionBottomSheet
    }

    override val formView: PassportFormAndScannerView get() {
        return binding.passportFormAndScannerView
    }

    override val formKey: String get() {
        return args.proofId
    }

    override fun render(viewState: PassportFormViewState) {
        // Runs on every render, before the events, so the host flag follows inProgress even when
        // no event is pending.
        setHostFlag(viewState.inProgress)

        viewState.passport?.handleIfNotConsumed {
            binding.passportFormAndScannerView.setPassport(it)
        }

        viewState.alreadySubmittedPhotos?.handleIfNotConsumed { photos ->
            passportViewModel.prependPhotos(photos.photos)
        }

        // Photos are stored in the view model before leaving, so the saved set is there for
        // whatever reads it after navigation.
        viewState.saveSuccess?.handleIfNotConsumed {
            passportViewModel.setPhotos(it.photos)
            navigateToNextStep()
        }

        viewState.error?.handleIfNotConsumed {
            handleError(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // ScreenViewActions is fetched from Koin at each start, so the view is reported every time
        // the fragment becomes started again, not just once.
        val compo = get<ScreenViewActions>()
        compo.passportScreenViewed(ESimPassportFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Runs after setupToolbar and before observeCountrySelection.
        bindView()
        observeCountrySelection()
    }
}
