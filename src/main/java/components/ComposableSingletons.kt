/*
 * Holds the two AnimatedContent bodies that PieLogo passes in, stored once in vals so every call
 * gets back the same lambda instance. Each lambda receives the current target string and hands it,
 * with its AnimatedContentScope receiver, to a nested object that draws it as Material 3 Text. The
 * title is bold headlineSmall on onSurface, and the subtitle is bodyLarge on onSurfaceVariant.
 */
package components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared AnimatedContent bodies for the title and subtitle of PieLogo.
object ComposableSingletons {
    /**
     * Here `this` is the AnimatedContentScope that AnimatedContent supplies, passed on so the
     * drawer receives the same scope.
     */
    private val titleLambda: @Composable AnimatedContentScope.(String) -> Unit =
        { it: String ->
            TitleContent.drawTitle(content = this,
                                   title = it)
        }

    private val subtitleLambda: @Composable AnimatedContentScope.(String) -> Unit =
        { it: String ->
            SubtitleContent.drawSubtitle(content = this,
                                         subtitle = it)
        }

    fun getTitleLambda(): @Composable AnimatedContentScope.(String) -> Unit = titleLambda

    fun getSubtitleLambda(): @Composable AnimatedContentScope.(String) -> Unit = subtitleLambda

    object TitleContent {
        @Composable
        fun drawTitle(content: AnimatedContentScope, title: String) {
            // The 16 dp top padding separates the title from the logo above it. The style copies
            // headlineSmall and overrides only the weight, so size and line height still come from
            // the theme.
            Text(text = title,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme
                        .onSurface,
                    style = MaterialTheme.typography
                        .headlineSmall
                        .copy(fontWeight = FontWeight.Bold))
        }
    }

    object SubtitleContent {
        @Composable
        fun drawSubtitle(content: AnimatedContentScope, subtitle: String) {
            // The 8 dp top padding places the subtitle closer to what precedes it than the title's
            // 16 dp.
            Text(text = subtitle,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme
                        .onSurfaceVariant,
                    style = MaterialTheme.typography
                        .bodyLarge)
        }
    }
}
