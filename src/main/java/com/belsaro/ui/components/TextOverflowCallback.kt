package com.belsaro.ui.components

import androidx.compose.runtime.c1
import androidx.compose.ui.text.b0
import androidx.compose.ui.text.style.q
import androidx.compose.ui.unit.u
import androidx.compose.ui.unit.v
import kotlin.jvm.internal.Lambda

class TextOverflowCallback(
    val width: Long,
    val overflow: Int,
    val hasOverflow: c1<Boolean>,
    val widthState: c1<u?>,
) : Lambda<Unit>(1), Function1<b0, Unit> {
    override fun invoke(textLayoutResult: b0) {
        // Overflow is assumed first. It is cleared only at the end, when i() holds and overflow
        // matches q.a.b().
        hasOverflow.setValue(true)
        // widthState must already hold a width; a null value makes this cast throw.
        val currentWidth = (widthState.value as u).k()
        val maxWidthPx = width
        v.c(currentWidth, maxWidthPx)
        val widthDp = u.h(currentWidth)
        val maxWidthDp = u.h(maxWidthPx)
        if (widthDp.compareTo(maxWidthDp) > 0) {
            // Shrinks by one unit, e.g. 100 to 99, and returns early so hasOverflow stays true
            // until the next layout.
            if (textLayoutResult.n() > 3 || textLayoutResult.i()) {
                // Shrink by one unit and lay out again
                val targetWidth = v.e(u.h((widthState.value as u).k()) - 1)
                widthState.setValue(u.b(targetWidth))
                return
            }
        }
        if (textLayoutResult.i() && q.e(overflow, q.a.b())) {
            hasOverflow.setValue(false)
        }
    }
}
