/*
 * Modifier extensions for form fields: autofill registration, clicks with a bounded ripple, and
 * on-blur validation that drives a ValidationState and reports resolved messages through a
 * callback. Each is composable because it remembers state or launches effects, so it has to be
 * applied during composition. Validation only starts once the field loses focus after an optional
 * start delay; from then on every value change is checked.
 */
package app.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.ripple
import app.validation.Validator
import kotlinx.coroutines.delay

/** Helper extension functions for [Modifier]. */

/** Performs auto filling with the given [autofillTypes]. */
@ExperimentalComposeUiApi
@Composable
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onValueChange: (String) -> Unit
): Modifier {
    // With no types the modifier is returned unchanged and no node is added to the autofill tree.
    if (autofillTypes.isEmpty())
        return this
    // One node per field: it calls the latest onValueChange, and leaves the tree with the field.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // Keyed on autofillTypes: a list with different contents makes a new node, while the lambda
    // always reads the latest onValueChange.
    val autofillNode = remember(autofillTypes) { AutofillNode(autofillTypes = autofillTypes, onFill = { currentOnValueChange(it) }) }
    val autofillManager = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // Keyed on tree and node, so a replaced node is removed from the tree before its successor is
    // added.
    DisposableEffect(autofillTree, autofillNode) {
        autofillTree += autofillNode
        onDispose { autofillTree.children.remove(autofillNode.id) }
    }
    // Refreshes the node's window bounds on every placement so the autofill service can place its
    // UI at the field.
    return onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }.onFocusChanged {
        // Gaining focus requests autofill and losing it cancels the request; a null autofill
        // manager makes both calls no-ops.
        if (it.isFocused)
            autofillManager?.requestAutofillForNode(autofillNode)
        else
            autofillManager?.cancelAutofillForNode(autofillNode)
    }
}

/** Performs click action with a ripple effect. */
@Composable
fun Modifier.clickableWithRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier {

    // Remembered so the ripple keeps its press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true),
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Validates a string [value] using [validationRules].
 *
 * @param onErrorMessage a callback invoked to notify of a new error message.
 */
@Composable
fun Modifier.validation(
    value: String,
    errorMessage: String? = null,
    delayMillis: Long? = null,
    validationRules: List<Validator>,
    onErrorMessage: (String?) -> Unit
): Modifier = when {
    // A non-blank external message overrides the rules: it is reported after each successful
    // composition, and no validation runs.
    !errorMessage.isNullOrBlank() -> {
        SideEffect {
            onErrorMessage(errorMessage)
        }
        this
    }
    // Without rules or an external message, the modifier is unchanged and the callback is never
    // invoked.
    validationRules.isEmpty() -> this
    else -> {
        val context = LocalContext.current
        // Remembered without keys, so the rules given on first composition are kept even if
        // validationRules changes later.
        val validationState = remember {
            ValidationState(validationRules)
        }
        // Reruns for each new value; until validation is enabled, this only stores the value.
        LaunchedEffect(value) {
            validationState.onValueChanged(value)
        }
        // The StateFlow first yields null, so the callback first receives null; after that, each
        // resource id is resolved to a string.
        LaunchedEffect(Unit) {
            validationState.errorFlow.collect { messageResId ->
                onErrorMessage(messageResId?.let { context.getString(it) })
            }
        }
        var readyToValidate by remember {
            mutableStateOf(false)
        }
        // With delayMillis = 500, a blur at 300 ms is ignored and a blur at 600 ms enables
        // validation; a null delay makes it ready right after the first launch.
        LaunchedEffect(Unit) {
            delayMillis?.let { delay(it) }
            readyToValidate = true
        }
        // Validation, once enabled, stays on; each later blur rechecks the current value.
        onFocusChanged {
            if (readyToValidate) {
                if (!it.isFocused)
                    validationState.enableValidation()
            }
        }
    }
}
