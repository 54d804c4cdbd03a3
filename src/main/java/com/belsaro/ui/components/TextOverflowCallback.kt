package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextOverflowCallback(
    val width: TextUnit,
    val overflow: TextOverflow,
    val hasOverflow: MutableState<Boolean>,
    val widthState: MutableState<TextUnit>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Overflow is assumed first. It is cleared only at the end, unless the text overflows
        // visually and overflow is Ellipsis.
        hasOverflow.value = true
        val currentWidth = widthState.value
        val maxWidthPx = width
        val widthDp = currentWidth.value
        val maxWidthDp = maxWidthPx.value
        if (widthDp.compareTo(maxWidthDp) > 0) {
            // Shrinks by one unit, e.g. 100 to 99, and returns early so hasOverflow stays true
            // until the next layout.
            if (textLayoutResult.lineCount > 3 || textLayoutResult.hasVisualOverflow) {
                // Shrink by one unit and lay out again
                val targetWidth = (widthState.value.value - 1).sp
                widthState.value = targetWidth
                return
            }
        }
        if (!(textLayoutResult.hasVisualOverflow && overflow == TextOverflow.Ellipsis)) {
            hasOverflow.value = false
        }
    }
}
