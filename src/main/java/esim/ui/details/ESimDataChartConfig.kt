/*
 * Turns an ESimCard into what the data chart shows: a progress percentage, a main data text, a
 * line for the whole allowance and an info text. The factory reads string resources, so it can
 * only run inside composition.
 */
package esim.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringIds
import app.util.formatLocalized
import esim.model.PlanStatus
import io.brarorix.pie.common.domain.model.esim.ESimCard
import java.time.format.FormatStyle

internal data class ESimDataChartConfig(
    val progress: Int = 0,
    val dataText: String? = null,
    val allDataText: String? = null,
    val infoText: String? = null,
) {

    companion object {

        // Picks the chart texts and progress for the card's plan status.
        @Composable
        fun from(eSimCard: ESimCard): ESimDataChartConfig {
            // The when is used as a value with no else branch, so every PlanStatus is listed, and
            // a new status will not compile until it gets a branch here.
            return when (eSimCard.status) {
                PlanStatus.NOT_INSTALLED -> ESimDataChartConfig(
                    0,
                    eSimCard.formattedRemainingDataLimitInGb,
                    null,
                    stringResource(StringIds.data_chart_info_not_installed)
                )

                // A plan that is not yet active shows its remaining allowance and, as info, its
                // start date in the long localized format.
                PlanStatus.NOT_ACTIVE -> ESimDataChartConfig(
                    0,
                    eSimCard.formattedRemainingDataLimitInGb,
                    null,
                    eSimCard.startDate.formatLocalized(
                        FormatStyle.LONG,
                    )
                )

                // Only an active plan gives a non-zero progress and fills the second line, which
                // is the all-data string given the formatted total limit.
                PlanStatus.ACTIVE -> ESimDataChartConfig(
                    eSimCard.usedDataPercentage,
                    eSimCard.formattedUsedDataLimitInGb,
                    stringResource(StringIds.data_chart_all_data_used, eSimCard.formattedDataLimitInGb),
                    null
                )

                // An expired plan shows no data figures, only the expired notice over an empty
                // ring.
                PlanStatus.EXPIRED -> ESimDataChartConfig(
                    0,
                    null,
                    null,
                    stringResource(StringIds.data_chart_info_expired)
                )
            }
        }
    }
}
