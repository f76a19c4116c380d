/*
 * Base activity that hosts a navigation graph, a dark overlay view and an edge-to-edge content
 * view. onCreate looks up the NavHostFragment by navHostId and keeps its controller for up
 * navigation. It also hides the overlay and installs an insets listener that pads the bottom of
 * contentView. On window attach, the activity draws behind the system bars and picks their icon
 * style from MapCallbacks night mode. The layout passed to the constructor must contain the nav
 * host and views that subclasses return.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.LambdaProperty
import app.binding.lambdaProperty
import app.lifecycle2.MapCallbacks
import app.ui2.getBottomInset
import org.koin.android.ext.android.get

abstract class BaseNavActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {
    protected abstract val overlayView: View

    abstract val contentView: View

    protected abstract val navHostId: Int

    protected lateinit var navController: NavController

    // Backed by the overlay view's visibility; changes are reported to visibilityListener
    var isVisibleDarkOverlay: Boolean by lambdaProperty {
        LambdaProperty(
            { overlayView.isVisible },
            { value: Boolean ->
                overlayView.isVisible = value
                // Runs after the view has changed, so the listener sees the state that is already
                // applied.
                visibilityListener?.invoke(value)
            }
        )
    }

    var visibilityListener: ((Boolean) -> Unit)? = null
        private set

    private fun installInsetsListener() {
        contentView.run {
            setOnApplyWindowInsetsListener(::applyBottomInset)
            // Asks for a fresh insets dispatch, so the padding is applied even if insets were
            // dispatched before the listener was set.
            requestApplyInsets()
        }
    }

    private fun applyBottomInset(v: View, insets: WindowInsets): WindowInsets {
        // Once the insets are consumed, the padding is left unchanged. The insets are still
        // returned unconsumed, so child views receive them too.
        if (!insets.isConsumed) {
            v.updatePadding(bottom = insets.getBottomInset())
        }

        return insets
    }

    // Draws behind the system bars; their appearance follows the map state
    private fun updateSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val mapCallbacks = get<MapCallbacks>()
        val controller = WindowInsetsControllerCompat(window, contentView)

        // A false light-appearance flag gives light bar icons for dark map styles. In day mode the
        // flag is true, which gives dark icons.
        if (mapCallbacks.isNightModeOn()) {
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        } else {
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateSystemBars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws if navHostId does not name a NavHostFragment in the layout that
        // super.onCreate inflated.
        val navHost = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
        navController = navHost.navController
        // The view is set directly rather than through isVisibleDarkOverlay, so visibilityListener
        // is not called for this initial state.
        overlayView.isVisible = false
        installInsetsListener()
    }

    /**
     * Returns false when the controller cannot navigate up, for example at the start destination.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()
}
