package app.topappbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Medium top app bar with an optional back button and trailing actions.
 *
 * @param title title of the top app bar
 * @param containerColor background color of the top app bar, default is surface
 * @param actions list of trailing actions
 * @param onBackClick optional back click handler; the back icon is shown only when it is set
 * @param scrollBehavior optional scroll behaviour
 */

@ExperimentalMaterial3Api
@Composable
fun MediumTopAppBar(
    title: String,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    actions: List<TopBarAction> = listOf(),
    onBackClick: (() -> Unit)? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Calls the Material 3 MediumTopAppBar, which takes composable slots instead of a String
    // title. Container and scrolled colors are both set to containerColor, so the bar keeps one
    // color while content scrolls.
    MediumTopAppBar(
        title = {
            Text(
                text = title
            )
        },
        navigationIcon = {
            if (onBackClick != null) {
                // Without onBackClick the navigation slot stays empty and no back button is shown.
                IconButton(onClick = { onBackClick() }) {
                    // IconButton supplies the touch target and click handling around the icon.
                    MediumTopAppBarComposables.mediumTopAppBarContent()
                }
            }
        },
        actions = {
            actions.forEach { action ->
                TopBarActionButton(action = action)
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = containerColor
        ),
        scrollBehavior = scrollBehavior
    )
}
