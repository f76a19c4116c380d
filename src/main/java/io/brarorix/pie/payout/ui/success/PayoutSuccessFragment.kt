/*
 * Shows a payout confirmation screen filled from navigation args: amount, method name and a
 * message chosen by payout method. A screen tracker records the view on each start. While the main
 * animation plays, an update listener reveals and animates the icon once, when progress first
 * reaches 0.3. The OK button and back navigation both report a result to the host activity before
 * the default back handling.
 */
package io.brarorix.pie.payout.ui.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import io.brarorix.pie.payout.databinding.FragmentPayoutSuccessBinding
import kotlinx.coroutines.launch
import payout.LayoutIds
import org.koin.android.ext.android.get
import payout5.PayoutCallback
import payout5.PayoutSuccessFragmentArgs
import payout5.bindPayoutMessage
import refund.tracking.ScreenTracker
import viewbinding.viewBinding
import app.ui2.startSimpleAnimation

class PayoutSuccessFragment : LayoutFragment(LayoutIds.fragmentPayoutSuccess) {

  private val binding by viewBinding<FragmentPayoutSuccessBinding>()

  private val args by navArgs<PayoutSuccessFragmentArgs>()

  override fun onStart() {
    super.onStart()
    // Runs on every onStart, so coming back to this screen records it again.
    get<ScreenTracker>().trackConfirmationScreen(PayoutSuccessFragment::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    populateDetails()
  }

  private fun populateDetails() {
    with(binding) {
      lockNavigation = false
      amountText.text = args.formattedBalance
      payoutMethodText.text = args.payoutMethodName
      bindPayoutMessage(args.payoutMethod)
    }
  }

  private fun setupViews() {
    binding.okButton.setOnClickListener { onBackPressed() }
    showIconDuringAnimation()
  }

  private fun showIconDuringAnimation() {
    // Captured by the listener closure, so the icon reveal fires at most once per created view.
    var isIconAlreadyShown = false
    binding.animationView.addAnimatorUpdateListener { valueAnimator ->
      val progress = valueAnimator.animatedValue as? Float
      // For example, a frame at 0.25 does nothing; the first frame at 0.3 or more sets the flag,
      // and later frames skip.
      if (!isIconAlreadyShown && progress != null && progress >= ICON_PART_IN_ANIMATOR) {
        isIconAlreadyShown = true
        viewLifecycleOwner.lifecycleScope.launch {
          // The reveal waits until the view lifecycle is at least STARTED, and is cancelled if the
          // view is destroyed first.
          withStarted {
            val icon = binding.icon
            icon.visibility = View.VISIBLE
            icon.startSimpleAnimation()
          }
        }
      }
    }
  }

  override fun onBackPressed() {
    (activity as? PayoutCallback)?.onResult()
    super.onBackPressed()
  }

  private companion object {
    // Animation progress after which the icon is revealed.
    const val ICON_PART_IN_ANIMATOR = 0.3f
  }
}
