/*
 * Base for navigation-graph screens that opens preview, message and error dialogs in the child
 * fragment manager, sends help-center and chat requests through the injected analytics and
 * navigator, and runs delayed UI work. onViewCreated must run before back handling or
 * navController is used, since it sets navController and registers backCallback. Back presses go
 * from backCallback to onBackPressed, which tries canNavigateBack, then task-root handling, then
 * the dispatcher. onStop drops the delayed tasks in mainHandler and the jobs that subclasses put
 * in pendingJobs.
 */
package app.ui.base

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.dialog.GenericAnimatedDialog
import app.help.HelpCenterNavigator
import app.model2.PhotoSource
import app.photopreview.BitmapPreviewDialogFragment
import app.photopreview.FullscreenPhotoPreviewDialogFragment
import app.photopreview.PhotoPreviewDialogFragment
import app.support.SupportAnalytics
import app.ui.support.ErrorDescriber
import app.ui2.hideKeyboard
import app.ui2.showToastRes
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import yp.ResIntegers
import yp.StringIds
import java.net.UnknownHostException

abstract class BaseFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws, so canNavigateBack must not run before
     * the view exists.
     */
    lateinit var navController: NavController
    /**
     * Animation resource id read by onCreateAnimation; null keeps the default fragment transition.
     */
    private var animation: Int? = null
    private var immediate = false
    /**
     * Null when the activity is not a BaseNavActivity, which makes setHostFlag do nothing and
     * isHostTaskRoot return false.
     */
    private val host by lazy { activity as? BaseNavActivity }
    protected val pendingJobs = mutableListOf<Job>()
    /**
     * Bound to the main looper, so runAfterDelay tasks run on the UI thread and onStop can purge
     * them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val analytics by inject<SupportAnalytics>()
    private val tracker by inject<HelpCenterNavigator>()
    private val errorMapper by inject<ErrorDescriber>()

    protected fun onPhotoPreviewClicked(
        index: Int,
        items: List<PhotoSource>,
        fullScreen: Boolean = false
    ) {

        // fullScreen picks between the two preview dialog types, each shown under its own tag.
        if (fullScreen) {
            val dialog = FullscreenPhotoPreviewDialogFragment()
            dialog.setItems(index, items)
            dialog.show(childFragmentManager, "PhotoPreviewFullscreenDialog")
        } else {
            val dialog = PhotoPreviewDialogFragment()
            dialog.setItems(index, items)
            dialog.show(childFragmentManager, "PhotoPreviewDialog")
        }
    }

    protected fun showBitmapPreview(bitmap: Bitmap) {
        val dialog = BitmapPreviewDialogFragment()
        dialog.setPreviewBitmap(bitmap)
        dialog.show(childFragmentManager, "BitmapPreviewDialog")
    }

    protected fun logEvent(id: String, name: String) {
        // The concrete subclass's simple name is logged with name, while id alone selects the
        // article to present.
        val className = this::class.java.simpleName
        analytics.logArticleOpen(className, name)
        tracker.presentArticle(id)
    }

    protected fun openIntercomChat(initialMessage: String? = null, isError: Boolean = false) {
        val className = this::class.java.simpleName
        when {
            // isError picks the error-specific analytics event; handleError's fallback dialog
            // passes true.
            isError -> analytics.logChatOpenFromError(className)
            else -> analytics.logChatOpen(className)
        }
        tracker.presentMessageComposer(initialMessage)
    }

    protected fun endTracking() {
        val className = this::class.java.simpleName
        analytics.logHelpCenterOpen(className)
        tracker.presentHelpCenter()
    }

    fun setAnimation(newAnim: Int?) {
        animation = newAnim
    }

    protected fun runAfterDelay(task: () -> Unit) {
        if (!immediate) {
            // Waits the DELAY integer resource plus 50 ms; with a resource value of 300 the task
            // runs after 350 ms.
            val runDelay =
                resources.getInteger(ResIntegers.DELAY).toLong() + 50
            // Tasks still waiting when onStop runs are removed and never execute.
            mainHandler.postDelayed({ task.invoke() }, runDelay)
        } else {
            task.invoke()
        }
    }

    protected fun setHostFlag(value: Boolean) {
        host?.isVisibleDarkOverlay = value
    }

    protected fun showDialog(
        type: GenericAnimatedDialog.DialogType,
        onMainClick: (() -> Unit)? = null,
        onLinkClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Only one dialog with this tag is shown at a time; a call made while one is present is
        // ignored, callbacks included.
        if (childFragmentManager.findFragmentByTag("GenericAnimatedDialogFragment") == null) {
            val dialog = GenericAnimatedDialog.create(type)
            onMainClick?.let { dialog.setOnMainClick(it) }
            onLinkClick?.let { dialog.setOnLinkClick(it) }
            onDismiss?.let { dialog.setOnDismissCallback(it) }
            dialog.show(childFragmentManager, "GenericAnimatedDialogFragment")
        }
    }

    protected fun showMessageDialog(@StringRes title: Int, @StringRes message: Int) {
        val titleString = getString(title)
        val messageString = getString(message)
        showDialog(
            type = GenericAnimatedDialog.DialogType.GeneralError(
                title = titleString,
                message = messageString
            )
        )
    }

    protected fun startActivitySafely(
        intent: Intent,
        openInNewTask: Boolean = true,
        @StringRes perfError: Int = StringIds.GENERIC_ERROR_TITLE
    ) {
        if (openInNewTask) {
            // Added by default; pass openInNewTask = false to launch in the current task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // resolveActivity returns null when no installed activity handles the intent, so a toast
        // is shown instead of calling startActivity.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            showToastRes(perfError)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim = animation
        // With animation set, the same resource is loaded for enter and exit alike, ignoring
        // transit and nextAnim.
        return if (anim == null) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            AnimationUtils.loadAnimation(context, anim)
        }
    }

    override fun onStop() {
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        view.requestApplyInsets()
    }


    protected fun handleError(
        throwable: Throwable? = null,
        customMessage: String? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // customMessage wins over the mapped throwable text; message is null only when both are
        // absent or describe returns null.
        val message = customMessage ?: throwable?.let { errorMapper.describe(it) }

        when {
            // Checked first, so a wrapped UnknownHostException shows the no-internet dialog even
            // when customMessage is given.
            throwable?.cause is UnknownHostException -> {
                val title = getString(StringIds.NO_INTERNET_TITLE)
                val desc = getString(StringIds.NO_INTERNET_MESSAGE)
                showDialog(
                    type = GenericAnimatedDialog.DialogType.GeneralError(title, desc),
                    onDismiss = onDismiss
                )
            }

            message != null -> {
                val title = getString(StringIds.GENERIC_ERROR_TITLE)
                showDialog(
                    type = GenericAnimatedDialog.DialogType.GeneralError(title, message),
                    onDismiss = onDismiss
                )
            }

            else -> {
                // Fallback when there is no usable message: the extra button opens chat and logs
                // the error-chat event.
                val title = getString(StringIds.GENERIC_ERROR_TITLE)
                val desc = getString(StringIds.GENERIC_ERROR_MESSAGE)
                val btnText = getString(StringIds.GENERIC_ERROR_BUTTON)
                showDialog(
                    type = GenericAnimatedDialog.DialogType.GeneralError(title, desc, btnText),
                    onMainClick = { openIntercomChat(isError = true) },
                    onDismiss = onDismiss
                )
            }
        }
    }

    protected fun buildImageRequest(resource: Int): Transition? {
        // requireContext throws if the fragment is not attached.
        return TransitionInflater.from(requireContext()).inflateTransition(resource)
    }

    protected fun isHostTaskRoot(): Boolean {
        return host?.isTaskRoot ?: false
    }

    protected open fun canNavigateBack(): Boolean {
        // navigateUp both performs the navigation and reports whether it happened, so calling this
        // has a side effect.
        return navController.navigateUp()
    }

    /**
     * Navigates up when it can; otherwise moves the task to the back when isHostTaskRoot() is
     * true, or hands the press on.
     */
    protected open fun onBackPressed() {
        view?.hideKeyboard()
        when {
            // Navigation already happened inside canNavigateBack.
            canNavigateBack() -> Unit
            // At the task root the whole task goes to the back instead of the press finishing the
            // activity.
            isHostTaskRoot() -> host?.moveTaskToBack(true)
            else -> {
                // Disabled first so the re-dispatched press skips this callback and reaches the
                // next handler or the activity default instead of coming back here.
                backCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Enabled from construction; onViewCreated registers it with the dispatcher.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

}
