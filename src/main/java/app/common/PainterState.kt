/*
 * Models three image-loading outcomes; only Success carries a painter, the other two are shared
 * singletons.
 */
package app.common

import androidx.compose.ui.graphics.painter.Painter as c_2

private sealed class PainterState {
    object Loading : PainterState()
    object Empty : PainterState()

    data class Success(
        val painter: c_2
    ) : PainterState()
}
