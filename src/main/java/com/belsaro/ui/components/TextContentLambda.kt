/*
 * Captures everything ShrinkingTitle takes (modifier, text, style, color and minimum text size)
 * plus two flag values, so that the title can be called again with a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class TextContentLambda(
    private val modifier: Modifier,
    private val text: String,
    private val textStyle: TextStyle,
    private val color: Color,
    val minTextSize: Int,
    val changed: Int,
    val key: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Composer goes in after minTextSize. Only changed gets bit 0 set (for example, 0
        // becomes 1) before updateChangedFlags, and key is passed straight through.
        ShrinkingTitle(
            modifier,
            text,
            textStyle,
            color,
            minTextSize,
            p1,
            updateChangedFlags(changed or 1),
            key
        )
    }
}
