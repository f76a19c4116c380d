package onboarding.signup

import androidx.databinding.BindingAdapter
import io.brarorix.pie.onboarding.databinding.FragmentSignupSigninBinding
import io.brarorix.pie.onboarding.ui.old.signup.AuthType

/**
 * Applies the auth mode to the header and the form of the sign-up/sign-in layout.
 */

@BindingAdapter(value = ["mode", "animateLayoutChanges"], requireAll = true)
fun FragmentSignupSigninBinding.applyMode(mode: AuthType, shouldAnimateLayoutChanges: Boolean) {
    // Only the header gets the animate flag; the form just switches mode.
    header.updateTitle(mode, shouldAnimateLayoutChanges)
    form.setMode(mode)

}
