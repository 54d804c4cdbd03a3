package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.belsaro.ui.theme.headlineSmall

internal fun TextChangeLambda(
    pressed: MutableState<ButtonPressState>,
    enabled: Boolean,
    changed: MutableState<Boolean>,
    onValueChange: (ButtonState) -> Unit
): (TextLayoutResult) -> Unit = { layoutResult ->
    if (layoutResult.isLineEllipsized(0) && !pressed.value.pressed && enabled) {
        // Only a layout whose first line is cut off, while enabled and not pressed, switches to
        // headlineSmall and marks the state pressed.
        pressed.value = ButtonPressState(
            pressed = true,
            textStyle = headlineSmall
        )
    } else {
        changed.value = true
        onValueChange(ButtonState(isPointerAreaDown = layoutResult.isLineEllipsized(0)))
    }
}
