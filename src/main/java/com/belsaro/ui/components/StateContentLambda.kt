/*
 * Keeps a TimedLoader and its changed flags so that Toast can be called again for that state with
 * a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class StateContentLambda(private val state: TimedLoader, val changed: Int) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // `or 1` forces bit 0 on, so 8 becomes 9.
        Toast(state, p1, updateChangedFlags(changed or 1))
    }
}
