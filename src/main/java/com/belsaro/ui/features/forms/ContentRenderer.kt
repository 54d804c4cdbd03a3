package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts FormContent on recomposition with the captured changed flags.
class ContentRenderer(private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is unused. Only the captured flags, with bit 0 set, reach
        // FormContent.
        FormContent(composer, updateChangedFlags(changedFlags or 1))
    }
}
