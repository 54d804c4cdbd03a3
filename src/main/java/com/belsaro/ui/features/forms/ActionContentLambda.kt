/*
 * Wraps FormSuccessContent as a composable function value that replays the title, message and
 * action it was built with.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ActionContentLambda(
    private val title: String,
    private val message: String,
    private val onAction: () -> kotlin.Unit,
    private val flags: Int,
) :
    (Composer?, Int) -> kotlin.Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The incoming changed value is unused; the stored flags, with the lowest bit set, go
        // through updateChangedFlags.
        FormSuccessContent(title, message, onAction, composer, updateChangedFlags(flags or 1))
    }
}
