/*
 * Holds a content lambda and a changed-flags value so that FullScreenContent can be called again
 * later with a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class ContentInvokerLambda(private val content: @Composable (PaddingValues) -> Unit, val changed: Int) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // `or 1` sets bit 0 before updateChangedFlags is applied; for example, changed = 4 becomes
        // 5.
        FullScreenContent(content, p1, updateChangedFlags(changed or 1))
    }
}
