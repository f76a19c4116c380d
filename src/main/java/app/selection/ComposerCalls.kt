package app.selection

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The composables the field icon lambdas call, in the form that takes the composer, the changed
 * bits and the defaults mask as the compiled calls do. Each runs a composable lambda with the given
 * composer.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposerCalls {

    private val painter: @Composable (Int) -> Painter = { id -> painterResource(id) }

    // Bit 4 of the defaults mask leaves the modifier to its default, bit 8 the tint.
    private val icon: @Composable (Painter, String?, Modifier?, Long, Int) -> Unit =
        { painter, contentDescription, modifier, tint, defaults ->
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                tint = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }

    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        (painter as Function3<Int, Composer, Int, Painter>)(id, composer, changed)

    fun Icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The changed bits describe Icon's own parameters, not this lambda's, so they are not
        // passed on.
        (icon as Function7<Painter, String?, Modifier?, Long, Int, Composer, Int, Unit>)(
            painter, contentDescription, modifier, tint, defaults, composer, 0,
        )
    }
}
