/*
 * Renders a rounded card that sums up an eSIM plan chosen for purchase. A header row shows an
 * optional region flag, the region name with the data limit, and the price with an optional
 * struck-through price; localized start and expiry dates follow below. PurchaseInfoView reads
 * every value from the ESimDataPlanToPurchase it receives and hands the flag's drawable id to the
 * private ShowFlagImage. previewPlan holds fixed sample values for the plan model.
 */
package esim.purchase.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.util.formatLocalized
import esim.CountryRegions
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.esim.R
import java.time.format.FormatStyle

@Composable
fun PurchaseInfoView(dataPlanToPurchase: ESimDataPlanToPurchase) {
    val dataPlan = dataPlanToPurchase.dataPlan
    // The clip comes before the background, so the surface colour follows the large shape's
    // rounded corners instead of filling a plain rectangle.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surfaceContainerLowest),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The flag appears only when regionCode has an entry in CountryRegions.regionIds;
                // for an unknown code such as one missing from the map, the row starts directly
                // with the text column.
                CountryRegions.regionIds[dataPlan.regionCode]?.let { flagId ->
                    ShowFlagImage(flagId)
                }

                // weight(1f) lets this column take only the width left after the flag and the
                // price column are measured, so a long region name wraps instead of pushing the
                // price out.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = dataPlan.regionName,
                        modifier = Modifier.padding(top = 2.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = dataPlan.dataLimit,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Centred vertically within the row, unlike its Top-aligned siblings.
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = dataPlan.price,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    // Drawn only when a struck-through price exists, below the current price with
                    // a line-through decoration.
                    dataPlan.strikedThroughPrice?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Each date goes through formatLocalized with FormatStyle.LONG and is inserted into
            // its string resource as the format argument.
            Text(
                text = stringResource(
                    R.string.purchase_date,
                    dataPlanToPurchase.startDate.formatLocalized(FormatStyle.LONG)
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = stringResource(
                    R.string.expiry_date,
                    dataPlanToPurchase.expiryDate.formatLocalized(FormatStyle.LONG)
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The 20dp horizontal padding comes before width(44.dp), so it adds space around a 44dp image
 * (84dp in all) and does not shrink the image. The clip then rounds just the 44dp area, and Crop
 * fills it. A null contentDescription marks the image as decorative for accessibility services.
 */
@Composable
private fun ShowFlagImage(@DrawableRes resourceId: Int) {
    Image(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .width(44.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * Fixed sample values. The dollar sign in the price is escaped so that Kotlin does not read it as
 * a string template.
 */
private val previewPlan =
    ESimDataPlan(
        id = "1",
        regionCode = "DEU",
        regionName = "Germany",
        dataLimit = "1 GB",
        price = "\$5 USD",
        null,
        false
    )
