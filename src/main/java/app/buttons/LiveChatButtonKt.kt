/*
 * Text button whose content is the shared live chat label lambda from ButtonSingletons.
 */
package app.buttons

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun LiveChatButton(onClick: () -> Unit){
    TextButton(
        onClick = onClick,
        content = ButtonSingletons.textButtonLambda
    )
}
