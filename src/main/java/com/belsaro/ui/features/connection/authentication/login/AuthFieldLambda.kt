/*
 * Wraps a call to AuthPhoneField as a function of a Composer and an Int, so a phone field's
 * captured arguments can be stored and invoked later as composable content.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AuthFieldLambda(
    private val modifier: Modifier,
    private val fieldHolder: AuthFieldHolder,
    private val fieldState: AuthTextFieldData,
    private val label: String,
    private val trailingContent: (Composer, Int) -> Unit,
    private val onFocus: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val onClear: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Uses the stored changedFlags with its lowest bit set, passed through updateChangedFlags,
        // rather than the p2 given at invoke time; defaultFlags passes unchanged.
        AuthPhoneField(
            modifier,
            fieldHolder,
            fieldState,
            label,
            trailingContent,
            onFocus,
            onValueChange,
            onClear,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }

}
