package ui.keyboard

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

/**
 * Class holding onto a set of preferences for a software keyboard.
 *
 * @param capitalization Attempts to configure the capitalization of the keyboard.
 * @param autoCorrect Whether to enable auto-correct functions of the keyboard.
 * @param keyboardType The type of data the keyboard should use, e.g. text, number.
 * @param imeAction An enum describing the Imeaction button on a keyboard.
 */
data class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default,
    val platformImeOptions: PlatformImeOptions? = null
) {

    /**
     * singleLine is supplied by the caller; every other field is copied unchanged into ImeOptions.
     */
    fun toImeOptions(singleLine: Boolean): ImeOptions {
        return ImeOptions(
            singleLine = singleLine,
            capitalization = capitalization,
            autoCorrect = autoCorrect,
            keyboardType = keyboardType,
            imeAction = imeAction,
            platformImeOptions = platformImeOptions
        )
    }

    /**
     * Default is KeyboardOptions() with all defaults: no capitalization, auto-correct on, text
     * keyboard, default IME action and no platform options.
     */
    companion object KeyboardOptionsCompanion {
        /**
         * Default [KeyboardOptions]
         */
        val Default = KeyboardOptions()
    }
}
