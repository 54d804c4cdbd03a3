/*
 * Restart lambda that recomposes EmptyStateItem with forced change flags.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class FormScreenPreviewLambda(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        restartId: Int,
    ) {
        EmptyStateItem(p1, updateChangedFlags(changed or 1))
    }
}
