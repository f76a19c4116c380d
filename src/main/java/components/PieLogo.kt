/*
 * Draws the app logo tinted in the primary colour, with an optional title and subtitle beneath it.
 * Each text that is present is wrapped in AnimatedContent keyed on the string, so a change of
 * value animates from the old text to the new using the shared bodies in ComposableSingletons.
 */
package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun PieLogo(title: String?, subtitle: String?) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painter = painterResource(id = R.drawable.app_logo),
                contentDescription = "",
                modifier = Modifier.padding(top = 16.dp,
                                            bottom = if (title == null && subtitle == null) 8.dp else 0.dp),
                tint = MaterialTheme.colorScheme
                        .primary)
        // A null title leaves out the AnimatedContent entirely, so a title appearing from null
        // shows without a transition; only changes between non-null strings animate.
        title?.let {
            AnimatedContent(targetState = it,
                            content = ComposableSingletons.getTitleLambda())
        }
        subtitle?.let {
            AnimatedContent(targetState = it,
                            content = ComposableSingletons.getSubtitleLambda())
        }
    }
}
