/*
 * Wraps a call to AuthFormFields as a function of a Composer and an Int, capturing its enabled and
 * error state, title and the three action callbacks.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AuthFormLambda(
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isError: Boolean,
    private val title: String,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Ignores p2 and passes the stored changedFlags with its lowest bit set through
        // updateChangedFlags, while defaultFlags passes unchanged.
        AuthFormFields(
            modifier,
            isEnabled,
            isError,
            title,
            onPrimaryAction,
            onSecondaryAction,
            onTertiaryAction,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }

}
