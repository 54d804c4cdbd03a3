/*
 * Replays a LoginHelpView call with the modifier, flags, strings and callbacks captured at
 * construction. The label field is passed as the input argument, and defaultFlags is passed
 * through unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class AuthTextFieldContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val required: Boolean,
    private val label: String,
    private val onValueChange: () -> Unit,
    private val onFocus: () -> Unit,
    private val onBlur: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming changed value is ignored, and bit 0 is OR-ed into the saved flags so the replay
     * counts as forced and is not skipped.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        LoginHelpView(
            modifier = modifier,
            enabled = enabled,
            required = required,
            input = label,
            onValueChange = onValueChange,
            onFocus = onFocus,
            onBlur = onBlur,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultFlags
        )
    }
}
