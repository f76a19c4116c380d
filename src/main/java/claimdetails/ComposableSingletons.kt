/*
 * Keeps two composable lambdas as fields of a single object, so each lambda instance is created
 * once and reused. `lambda1` builds a padded column with a title and four regulation points.
 * `lambda2` draws two legal agreement rows, split by a divider, on the theme's surface colour.
 * `@JvmField` exposes each lambda as a plain field instead of through a getter.
 */
package claimdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.NavigationStrings

internal object ComposableSingletons {
    /**
     * The receiver is `ColumnScope`, so the caller must invoke it inside a column; the body still
     * adds its own padded `Column`.
     */
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
        ) {
            Text(
                text = stringResource(NavigationStrings.sheetTitle),
                modifier = Modifier.padding(
                    vertical = 14.dp
                ),
                style = MaterialTheme.typography.titleLarge
            )

            // The four points are shown in this fixed order, one `showRegulationItem` call per
            // string resource.
            showRegulationItem(NavigationStrings.sheetPoint1)
            showRegulationItem(NavigationStrings.sheetPoint2)
            showRegulationItem(NavigationStrings.sheetPoint3)
            showRegulationItem(NavigationStrings.sheetPoint4)
        }
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(
                    10.dp
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Checked states are constants and `onCheckedChange` ignores its argument, so these
            // rows always show the first agreement checked and the second unchecked.
            LegalAgreementView(
                labelRes = NavigationStrings.firstAgreementText,
                checked = true,
                onCheckedChange = {}
            )

            HorizontalDivider()

            LegalAgreementView(
                labelRes = NavigationStrings.secondAgreementText,
                checked = false,
                onCheckedChange = {}
            )
        }
    }
}
