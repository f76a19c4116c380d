/*
 * Draws a card's data usage as a ring with up to three centered lines of text over it. All values
 * come from ESimDataChartConfig.from. The ring and the text column sit in one Box, so the column
 * is drawn inside the ring. Each line appears only when its config field is non-null, so the plan
 * status decides which lines are shown.
 */
package esim.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.brarorix.pie.common.domain.model.esim.ESimCard

@Composable
fun ESimDataChartView(
    modifier: Modifier = Modifier,
    eSimCard: ESimCard,
) {
    // Rebuilt on every recomposition, because it is not wrapped in remember.
    val config = ESimDataChartConfig.from(eSimCard)

    Box(
        modifier = modifier
    ) {
        // The lambda clamps the percentage before scaling it, so 37 gives 0.37, 150 gives 1.0 and
        // -5 gives 0.0. fillMaxWidth with aspectRatio(1f) makes the ring a square as wide as the
        // Box.
        CircularProgressIndicator(
            progress = {
                config.progress.coerceIn(0, 100) / 100f
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .align(Alignment.Center),
            strokeWidth = 12.dp,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            strokeCap = StrokeCap.Round,
        )

        // At 80% of the Box width the text column stays narrower than the ring. Both children are
        // centered in the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bold line is the used amount for an active plan and the remaining allowance for
            // a plan that is not installed or not active. It is absent for an expired plan.
            if (config.dataText != null) {
                Text(
                    text = config.dataText,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // Only an active plan sets this field.
            if (config.allDataText != null) {
                Text(
                    text = config.allDataText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            if (config.infoText != null) {
                // Background comes before padding in the modifier chain, so the colored
                // small-shaped area also covers the 2 dp by 12 dp padding around the text.
                Text(
                    text = config.infoText,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                        .padding(
                            vertical = 2.dp,
                            horizontal = 12.dp
                        ),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
