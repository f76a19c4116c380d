/*
 * Holds composable lambdas as properties of an object, so every use gets the same lambda instance;
 * textButtonLambda is the label content for LiveChatButton, and buttonLambda draws that button
 * with an empty click handler.
 */
package app.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import yp.StringIds

object ButtonSingletons {

    /**
     * The RowScope receiver matches TextButton's content slot; the text is the live_chat string
     * resource in the primary color, using labelLarge at Medium weight.
     */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(StringIds.live_chat),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }

    /**
     * The click handler is empty, so pressing this button does nothing.
     */
    val buttonLambda: @Composable () -> Unit = {
        LiveChatButton(onClick = {})
    }

}
