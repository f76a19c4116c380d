/*
 * Draws a tappable claim badge: a title and a status line in a padded column, clipped to the
 * theme's medium shape on the surface container color. The status line is chosen by a when over
 * ClaimStatus. For OUTSTANDING the date is formatted into the string, and a null date gives an
 * empty string.
 */
package claimdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.claims2.ClaimStatus
import app.compose.util.clickableWithRipple
import app.util.formatLocalized
import io.brarorix.pie.R
import java.time.LocalDate

/**
 * The instant refund badge of a claim: NEW offers it, OUTSTANDING shows the date the customs stamp
 * is due by. Tapping it calls onClick.
 */
@Composable
fun AlreVexBadge(
    modifier: Modifier = Modifier,
    status: ClaimStatus,
    date: LocalDate?,
    onClick: () -> Unit
) {
    // Modifier order matters here. clip comes before background so the fill follows the rounded
    // shape, and the click handler comes before padding so the whole badge, padding included,
    // reacts to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .clickableWithRipple(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.alre_vex_title),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // As a when expression over ClaimStatus this must be exhaustive, so adding a status
        // without a branch here stops the build.
        Text(
            text = when (status) {
                ClaimStatus.NEW -> stringResource(R.string.claim_details_alre_vex_new)
                // For OUTSTANDING a null date becomes an empty argument, so the string renders
                // without a date instead of failing. For NEW the date is ignored.
                ClaimStatus.OUTSTANDING -> stringResource(
                    R.string.claim_details_alre_vex_outstanding,
                    date?.formatLocalized() ?: ""
                )
            },
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
