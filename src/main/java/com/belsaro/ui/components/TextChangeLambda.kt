/*
 * Builds a text-layout callback. The first time an enabled button's first line is ellipsized, it
 * swaps in a scaled-down headlineSmall style; otherwise it sets changed and reports whether that
 * line is ellipsized.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.belsaro.ui.theme.headlineSmall

internal fun TextChangeLambda(
    pressed: MutableState<ButtonTextStyle>,
    enabled: Boolean,
    changed: MutableState<Boolean>,
    onValueChange: (Boolean) -> Unit
): (TextLayoutResult) -> Unit = { layoutResult ->
    if (layoutResult.isLineEllipsized(0) && !pressed.value.scaledDown && enabled) {
        // Setting scaledDown to true makes later calls skip this branch, so the style shrinks only
        // once.
        pressed.value = ButtonTextStyle(
            scaledDown = true,
            style = headlineSmall
        )
    } else {
        changed.value = true
        onValueChange(layoutResult.isLineEllipsized(0))
    }
}
