/*
 * Header of the auth screen: a title that changes text with an out animation, an info line shown
 * only for sign-up, and a back button that forwards to a supplied callback. The background and the
 * top padding for the status bar are set once at construction.
 */
package io.brarorix.pie.onboarding.ui.old.signup.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.updateTopPaddingBasedOnStatusBarHeight
import app.ui2.getDrawableOrNull
import app.ui2.layoutInflater
import io.brarorix.pie.onboarding.R
import io.brarorix.pie.onboarding.databinding.ViewSignupSinginHeaderBinding
import io.brarorix.pie.onboarding.ui.old.signup.AuthType

internal class SignUpSignInHeader(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    private val binding = ViewSignupSinginHeaderBinding.inflate(layoutInflater, this)

    init {
        background = context.getDrawableOrNull(R.color.linkWater_60)
        updateTopPaddingBasedOnStatusBarHeight()
    }

    /**
     * A mode switch fades the old title out, while other updates fade it out sliding down; the
     * animation is set before setText so this change uses it.
     */
    fun updateTitle(mode: AuthType, isModeTrigger: Boolean) {
        if(isModeTrigger) {
            binding.title.setOutAnimation(context, R.anim.fade_out)
        } else {
            binding.title.setOutAnimation(context, R.anim.fade_out_slide_down)
        }
        if (mode == AuthType.SIGN_UP) {
            binding.title.setText(context.getString(R.string.create_your_account))
            binding.info.visibility = View.VISIBLE
        } else {
            binding.title.setText(context.getString(R.string.sign_in_info))
            // INVISIBLE rather than GONE keeps the info line's space, so the layout does not shift
            // between modes.
            binding.info.visibility = View.INVISIBLE
        }
    }

    fun setOnBackPressedListener(onBackPressed: () -> Unit) {
        binding.backButton.setOnClickListener { onBackPressed() }
    }
}
