/*
 * Embeds an XML view layout inside Compose: a full-width rounded card hosts the Stripe form view
 * hierarchy that its generated binding inflates.
 */
package esim.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import io.brarorix.pie.esim.databinding.FragmentEsimPurchaseStripeFormLayoutBinding

@Composable
fun StripeFormView() {
    // The padding comes after the background, so the surface colour also fills the 16dp inset
    // around the form.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Inflation happens once and the views survive recomposition; with no update block,
        // nothing is pushed into the views afterwards.
        AndroidViewBinding(FragmentEsimPurchaseStripeFormLayoutBinding::inflate)
    }
}
