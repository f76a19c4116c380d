/*
 * Stacks a collapsing medium top app bar above a vertically scrolling column that fills the parent
 * box. Both share one scroll behaviour, so scrolling the content shrinks the bar. The caller's
 * modifier is applied only to the content column.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.topappbar.MediumTopAppBar
import app.topappbar.TopBarAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.ScrollableColumnWithTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    containerColor: Color = MaterialTheme.colorScheme.background,
    actions: List<TopBarAction> = emptyList(),
    onBackClick: (() -> Unit)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // One behaviour is shared by the bar and the content. With exit-until-collapsed, upward
    // scrolling first collapses the bar to its small height before the content moves.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    Column(
        modifier = Modifier.matchParentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MediumTopAppBar(
            title = title,
            containerColor = containerColor,
            actions = actions,
            onBackClick = onBackClick,
            scrollBehavior = scrollBehavior,
        )

        // nestedScroll sits before verticalScroll so the content's scroll deltas pass through the
        // bar's connection. The caller modifier comes after the scroll, so it styles the scrolled
        // content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(connection = scrollBehavior.nestedScrollConnection)
                .verticalScroll(state = rememberScrollState())
                .then(modifier),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
