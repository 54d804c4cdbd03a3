/*
 * Calls onLayoutReady only when a button's layout result reports a truncated label, and ignores
 * all other layouts.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.components.ButtonLayoutResult

class SheetLayoutListener(
    val onLayoutReady: () -> Unit
) : (ButtonLayoutResult) -> Unit {
    override fun invoke(buttonLayoutResult: ButtonLayoutResult) {
        if (buttonLayoutResult.isLabelTruncated) {
            onLayoutReady()
        }
    }
}
