/*
 * Base fragment that draws its UI with Compose instead of an XML layout and collects events while
 * the fragment is started. onCreateView wraps the subclass `content` in AppTheme and KoinContext
 * inside a ComposeView. onViewCreated starts `collectEvents` in the view lifecycle scope.
 * Subclasses supply both `content` and `collectEvents`.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.util.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.KoinContext

abstract class BaseComposeFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed only when the fragment's view lifecycle is destroyed, so it
        // lives and dies with the fragment's view rather than with window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // The Koin running now (the default scope compose keeps is the first Koin's).
                KoinContext { content() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the lifecycle reaches STARTED, collectEvents is called again; it is
            // cancelled when the lifecycle drops below STARTED.
            this@BaseComposeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectEvents()
            }
        }
    }

    /**
     * Must be safe to call repeatedly, because every stop cancels it and every start runs it
     * again.
     */
    protected abstract suspend fun collectEvents()

    abstract val content: @Composable () -> Unit
}
