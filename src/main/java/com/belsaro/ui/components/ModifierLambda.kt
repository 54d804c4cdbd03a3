/*
 * Function object keeping a modifier, a scroll offset and two flag values; invoking it calls
 * ScrollShadow with them, ignores its own changed argument and sets bit 1 of changedFlags.
 */
package com.belsaro.ui.components

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierLambda(
    val modifier: Modifier,
    val scrollOffset: Int,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        ScrollShadow(
            modifier,
            scrollOffset,
            composer,
            androidx.compose.runtime.w1.a(changedFlags or 1),
            extraFlags
        )
    }
}
