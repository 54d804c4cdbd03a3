/*
 * Keeps the sheet state and both callbacks so the same FormScreenContent call can be repeated
 * later.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts FormScreenContent on recomposition with the captured arguments.
class FormScreenContentLambda(
    private val viewState: DocUploadBottomSheet,
    private val onDismiss: Function0<Unit>,
    private val onSubmit: Function0<Unit>,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is ignored. Only the captured flags, with the lowest bit set,
        // are forwarded.
        FormScreenContent(viewState, onDismiss, onSubmit, composer, updateChangedFlags(changedFlags or 1))
    }
}
