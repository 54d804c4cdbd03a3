/*
 * Captures a modifier, a LazyListState and two pixel values so that ScrollShadowWithState can be
 * called again with a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class LazyListContentLambda(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val topSizePx: Int,
    val changed: Int,
    val topPx: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The arguments keep their captured order. changed gets bit 0 set (2 becomes 3) and goes
        // through updateChangedFlags, while topPx is passed on unchanged.
        ScrollShadowWithState(modifier, listState, topSizePx, p1, updateChangedFlags(changed or 1), topPx)
    }
}
