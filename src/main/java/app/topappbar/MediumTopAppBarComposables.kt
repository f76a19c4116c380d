/*
 * Holds a composable lambda that draws the back drawable as an icon with an empty content
 * description; the medium bar's back button invokes it.
 */
package app.topappbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import resources.DrawableIds

object MediumTopAppBarComposables {
    val mediumTopAppBarContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.back),
            contentDescription = ""
        )
    }
}
