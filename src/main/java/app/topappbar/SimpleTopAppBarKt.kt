/*
 * Draws a Material top app bar whose title and navigation button appear only when supplied,
 * followed by one button per action. The theme background is used for both the resting and the
 * scrolled container, so the bar never changes color. Each action is passed to TopBarActionButton,
 * which picks its button form.
 */
package app.topappbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopAppBar(
    actions: List<TopBarAction> = emptyList(),
    title: String? = null,
    navigationIcon: (() -> Unit)? = null
) {
    val backgroundColor = MaterialTheme.colorScheme.background

    TopAppBar(
        title = {
            if (title != null) Text(title)
        },
        navigationIcon = {
            if (navigationIcon != null) {
                IconButton(onClick = { navigationIcon() }) {
                    // The caller supplies only the click handler; the button's content always
                    // comes from SimpleTopAppBarComposables.
                    SimpleTopAppBarComposables.simpleTopAppBarContent()
                }
            }
        },
        actions = {
            actions.forEach { action -> TopBarActionButton(action) }
        },
        // Same color whether or not content is scrolled underneath
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            scrolledContainerColor = backgroundColor
        )
    )
}
