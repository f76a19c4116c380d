/*
 * Renders a vertical list of account entries with Compose. Headers become section titles and
 * stateful items become clickable rows with an optional trailing status icon. AccountItemsView
 * walks the list in order and hands each entry to HeaderView or ItemView. A row's click passes the
 * original item back through onItemClick, and entries of any other kind render nothing.
 */
package app.account.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.icons.StatusIcons
import app.compose.util.clickableWithRipple
import io.brarorix.pie.account.ui.account.AccountItem

@Composable
fun AccountItemsView(
    items: List<AccountItem>,
    onItemClick: (AccountItem.StatefulItem) -> Unit,
) {
    // Every child, header or row, is separated by 8dp. A header's 16dp top padding adds to that,
    // so sections stand apart more than rows do.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            when (item) {
                is AccountItem.Header -> {
                    HeaderView(
                        modifier = Modifier.padding(top = 16.dp),
                        text = stringResource(id = item.labelResId)
                    )
                }
                is AccountItem.StatefulItem -> {
                    // Passing null for iconRes means the row's leading icon slot stays empty from
                    // this caller.
                    ItemView(
                        status = item.status,
                        title = stringResource(id = item.labelResId),
                        iconRes = null,
                        onClick = { onItemClick(item) }
                    )
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun HeaderView(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.subtitle2
    )
}

@Composable
private fun ItemView(
    modifier: Modifier = Modifier,
    status: AccountItem.StatefulItem.Status?,
    title: String,
    @DrawableRes iconRes: Int?,
    onClick: () -> Unit
) {
    // The when has to end in else because status is nullable. For example, both NEW and a null
    // status give no icon, while DONE gives StatusIcons.DONE.
    val statusIcon = when (status) {
        AccountItem.StatefulItem.Status.NEW -> null
        AccountItem.StatefulItem.Status.DRAFT -> StatusIcons.DRAFT
        AccountItem.StatefulItem.Status.WARNING -> StatusIcons.WARNING
        AccountItem.StatefulItem.Status.DONE -> StatusIcons.DONE
        else -> null
    }

    // Modifier order matters here. Clipping before the click handler keeps the ripple inside the
    // medium shape, and padding after it makes the padded area part of the touch target.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickableWithRipple(
                onClick = onClick
            )
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = MaterialTheme.colors.onSurface
            )
        }

        // Weight 1f lets the title take all remaining width, which pushes the status icon to the
        // trailing edge.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )

        if (statusIcon != null) {
            Icon(
                painter = painterResource(statusIcon),
                contentDescription = "",
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
