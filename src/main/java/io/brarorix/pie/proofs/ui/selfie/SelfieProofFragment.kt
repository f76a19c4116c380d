/*
 * Shows the selfie proof step, filling its title, description and info text from the step in the
 * navigation arguments, with Japan-specific title and info strings and shared ones for every other
 * region. As an EvvaVo host it reports the selected step to the listener when the view is created
 * and the step's proof type on navigation, using the proof id as the session id.
 */
package io.brarorix.pie.proofs.ui.selfie

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.Region.AT
import io.brarorix.pie.common.domain.model.Region.DK
import io.brarorix.pie.common.domain.model.Region.FI
import io.brarorix.pie.common.domain.model.Region.JP
import io.brarorix.pie.common.domain.model.Region.NL
import io.brarorix.pie.common.domain.model.Region.NO
import io.brarorix.pie.common.domain.model.Region.OTHER
import io.brarorix.pie.common.domain.model.Region.SE
import app.evvavo.EvvaVoHost
import app.evvavo.EvvaVoListener
import app.evvavo.lazyEvvaVoListener
import selfie.SelfieProofFragmentArgs
import strings.StringIds

class SelfieProofFragment : BaseSelfieFragment(), EvvaVoHost  {

    /**
     * The listener may be null, so each callback goes through a safe call and is skipped when
     * absent.
     */
    override val listener: EvvaVoListener? by lazyEvvaVoListener()

    override val sessionId get() = viewModel.proofId

    override fun shouldShowToolbar() = false

    private val viewModel by navArgs<SelfieProofFragmentArgs>()

    override fun onNavigate() { listener?.onProofTypeSelected(viewModel.step.type) }

    private fun getTitleText(
        region: Region
    ): String = when(region) {
        JP -> getString(StringIds.selfieTitleJapan)
        // Listing every other region instead of using else means this when stops compiling if a
        // new Region value is added.
        DK, SE, NO, FI, AT, NL, OTHER -> getString(StringIds.selfieTitle)
    }

    private fun getInfoText(region: Region): String = when(region) {
        JP -> getString(StringIds.selfieInfoJapan)
        DK, SE, NO, FI, AT, NL, OTHER -> getString(StringIds.selfieInfo)

    }

    private fun bindViews() = with(binding) {

        title.text = getTitleText(
            viewModel.step.region
        )

        description.text = getString(
            StringIds.selfieDescription
        )

        info.text = getInfoText(
            viewModel.step.region
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base setup completes before the step is reported
        // and the inherited binding is filled.
        listener?.onStepSelected(viewModel.step)
        bindViews()
    }

    /**
     * Both BaseSelfieFragment and EvvaVoHost supply canNavigateBack, so Kotlin demands an
     * explicit choice; this takes the EvvaVoHost one.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()
}
