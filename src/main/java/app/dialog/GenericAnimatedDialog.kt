/*
 * Shows a dialog fragment with a fixed layout of icon, title, description, main button and
 * optional link button, whose content subclasses supply through abstract or open properties.
 * onViewCreated reads those properties once and fills the view binding. Callers register lambdas
 * through the setters; a button tap dismisses the dialog and then runs its lambda, and onDismiss
 * runs the dismiss callback after the superclass has handled dismissal. The companion factory maps
 * each DialogType to a concrete dialog, passing the data-class payloads on to other factories.
 */
package app.dialog

import resources.StringIds as LocationStrings
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.lifecycle.ActionLifecycleObserver
import app.resources.DrawableIds
import app.resources.Layout2
import app.resources.StringIds
import app.ui.BindingMode
import app.ui.ViewBindingCreator
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui2.getDrawableOrNull
import app.viewbinding.LayoutInflaterGetter
import app.viewbinding.RequireViewGetter
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.core.databinding.FragmentGenericAnimatedDialogBinding

abstract class GenericAnimatedDialog : BaseDialogFragment(Layout2.fragment_generic_animated_dialog) {

    protected val binding: FragmentGenericAnimatedDialogBinding by run<ViewBindingProperty<Fragment, FragmentGenericAnimatedDialogBinding>> {
        // The cached binding is cleared on the main thread once the view lifecycle ends
        val handler = Handler(Looper.getMainLooper())
        // The subject is the constant BIND, so the creator binds to the view obtained through
        // RequireViewGetter instead of inflating a new one.
        val creator: ViewBindingCreator<Fragment, FragmentGenericAnimatedDialogBinding> = when (BindingMode.BIND) {
            BindingMode.BIND -> ViewBindingFromView(FragmentGenericAnimatedDialogBinding::class, RequireViewGetter)
            BindingMode.INFLATE -> ViewBindingInflater(FragmentGenericAnimatedDialogBinding::class, LayoutInflaterGetter)
        }
        // The lambda reads viewLifecycleOwner, which Android only allows while the fragment has a
        // view, so binding must be used between view creation and view destruction.
        ViewBindingProperty<Fragment, FragmentGenericAnimatedDialogBinding>(creator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
        }
    }

    /**
     * The defaults are no-op lambdas, so the callers below can invoke them without null checks;
     * the callbacks are read at click or dismiss time, so they may be set after the dialog is
     * shown.
     */
    private var onMainClick: () -> Unit = {}
    private var onLinkClick: () -> Unit = {}
    private var onDismissCallback: () -> Unit = {}

    abstract val iconResId: Int

    abstract val title: String

    abstract val description: String

    /**
     * Subclasses override this only to change the label; otherwise it is the shared main-button
     * string.
     */
    open val mainButtonText: String get() = getString(StringIds.generic_animated_dialog_main_button)

    /**
     * Returning null hides the link button in onViewCreated; any non-null value shows it.
     */
    open val linkButtonText: String? get() = null

    /**
     * The dialog is dismissed before the callback runs, so a callback that opens another screen
     * runs with this dialog already closing.
     */
    private fun onMainButtonClick(view: View) {
        dismiss()
        onMainClick()
    }

    private fun onLinkButtonClick(view: View) {
        dismiss()
        onLinkClick()
    }

    /**
     * Each setter replaces the earlier lambda, and none of them is saved in the Bundle, so a
     * framework-recreated instance falls back to the no-ops.
     */
    fun setOnMainClick(onMainClick: () -> Unit) {
        this.onMainClick = onMainClick
    }

    fun setOnLinkClick(onLinkClick: () -> Unit) {
        this.onLinkClick = onLinkClick
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        this.onDismissCallback = callback
    }

    /**
     * Runs for every dismissal, including the one a button tap starts, so a tap can lead to both
     * its own lambda and this callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            icon.setImageDrawable(requireContext().getDrawableOrNull(iconResId))

            // Inside with(binding), title and description refer to the binding's views, so the
            // dialog's own properties need the explicit this@GenericAnimatedDialog label.
            title.text = this@GenericAnimatedDialog.title
            description.text = this@GenericAnimatedDialog.description

            mainButton.text = this@GenericAnimatedDialog.mainButtonText
            mainButton.setOnClickListener { onMainButtonClick(it) }

            // The getter is read once into a local so that the text and the visibility come from
            // the same value; for example, InfoDialog inherits null, so the button is set to GONE.
            val linkButtonText = this@GenericAnimatedDialog.linkButtonText
            linkButton.text = linkButtonText
            linkButton.isVisible = linkButtonText != null
            linkButton.setOnClickListener { onLinkButtonClick(it) }
        }
    }

    /**
     * The return type is GenericAnimatedDialog, so every branch, the other factories included,
     * must produce a subclass of this dialog.
     */
    companion object GenericAnimatedDialogFactory {
        fun create(type: DialogType): GenericAnimatedDialog {
            return when (type) {
                DialogType.Simple -> SimpleDialogFragment()
                DialogType.Retry -> RetryDialogFragment()
                DialogType.Confirm -> ConfirmDialogFragment()
                DialogType.Choice -> ChoiceDialogFragment()
                DialogType.Notice -> NoticeDialog()
                DialogType.NoticeFragment -> NoticeDialogFragment()
                is DialogType.GeneralError -> TwoButtonDialogFragment.create(
                    title = type.title,
                    message = type.message,
                    secondaryButtonText = type.secondaryButtonText,
                    iconResId = type.iconResId
                )
                is DialogType.CreditCardError -> {
                    // The card-error branches pass only errorMessage and take everything else from
                    // their own factories.
                    ErrorDialogFragment.create(errorMessage = type.errorMessage)
                }
                is DialogType.CreditCardRemovalError -> {
                    ErrorNoticeDialogFragment.create(errorMessage = type.errorMessage)
                }
                DialogType.Info -> InfoDialog()
                DialogType.Settings -> SettingsDialog()
                DialogType.Prompt -> PromptDialog()
                DialogType.Link -> LinkDialog()
                DialogType.Dismiss -> DismissDialogFragment()
                // All location types use LocationDialog.create with a title and a text id; only
                // LocationPermanentlyDenied passes openSettings = true.
                DialogType.LocationRationale -> LocationDialog.create(LocationStrings.enableLocationPermissionTitle, LocationStrings.enableLocationPermissionText)
                DialogType.LocationPermanentlyDenied -> LocationDialog.create(LocationStrings.locationPermanentlyDeniedTitle, LocationStrings.locationPermanentlyDeniedText, openSettings = true)
                DialogType.LocationDenied -> LocationDialog.create(LocationStrings.locationDeniedTitle, LocationStrings.locationDeniedText)
                DialogType.LocationTimeout -> LocationDialog.create(LocationStrings.locationTimeoutTitle, LocationStrings.locationTimeoutText)
            }
        }
    }

    /**
     * Objects stand for dialogs with fixed content, and the data classes carry text the caller
     * supplies; GeneralError defaults to no secondary button and the not-delivered icon.
     */
    sealed class DialogType {
        data class GeneralError(
            val title: String,
            val message: String,
            val secondaryButtonText: String? = null,
            @DrawableRes val iconResId: Int = DrawableIds.ic_package_status_not_delivered
        ) : DialogType()
        object Simple : DialogType()
        object Confirm : DialogType()
        object Notice : DialogType()
        object NoticeFragment : DialogType()
        object Retry : DialogType()
        object Info : DialogType()
        object Settings : DialogType()
        object Choice : DialogType()
        object Prompt : DialogType()
        object Link : DialogType()
        object Dismiss : DialogType()
        object LocationRationale : DialogType()
        object LocationPermanentlyDenied : DialogType()
        object LocationDenied : DialogType()
        object LocationTimeout : DialogType()
        data class CreditCardError(val errorMessage: String): DialogType()
        data class CreditCardRemovalError(val errorMessage: String): DialogType()
    }
}
