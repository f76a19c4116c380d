/*
 * Renders a lazily built vertical list of payout method cards, each showing an icon, a title and a
 * description loaded from resource IDs on its item. PayoutMethodListView keys each row by its
 * payout method and passes the caller's click callback down to PayoutMethodItemView, which calls
 * it with that item's payout method when the card is tapped.
 */
package sytefen.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import payment.PaymentMethod
import payout.PayoutMethodListItem
import theme.R

/**
 * Draws one card; the caller's modifier is applied first, so the list's placement animation moves
 * the whole card before sizing, background and padding are added.
 */
@Composable
private fun PayoutMethodItemView(
    payoutMethodItem: PayoutMethodListItem,
    modifier: Modifier,
    onItemClick: (PaymentMethod) -> Unit
) {
    // Clipping before the ripple click keeps the ripple inside the 5dp rounded corners, and
    // padding coming last means the 16dp inset is still part of the tappable area.
    val itemModifier = modifier
        .fillMaxWidth()
        .background(colorResource(R.color.payout_method_item_background), RoundedCornerShape(5.dp))
        .clip(RoundedCornerShape(5.dp))
        .clickableWithRipple(
            onClick = { onItemClick(payoutMethodItem.payoutMethod) }
        )
        .padding(16.dp)

    Column(
        modifier = itemModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row containing icon and title
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            Image(
                painter = painterResource(payoutMethodItem.iconForTitleResId),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Title
            Text(
                text = stringResource(payoutMethodItem.titleResId),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Description
        Text(
            text = stringResource(payoutMethodItem.descriptionResId),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}


/**
 * The opt-in is what allows animateItemPlacement, which is marked experimental, to be used on each
 * row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PayoutMethodListView(
    items: List<PayoutMethodListItem>,
    onItemClick: (PaymentMethod) -> Unit
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys must be unique within the list, so two items with the same payoutMethod make the
        // lazy list throw; stable keys let rows keep their state and animate to new positions when
        // the list is reordered.
        items(
            items,
            key = { it.payoutMethod }
        ) { item ->
            PayoutMethodItemView(
                payoutMethodItem = item,
                modifier = Modifier.animateItemPlacement(),
                onItemClick = onItemClick
            )
        }
    }
}
