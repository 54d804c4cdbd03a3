/*
 * Function object that stores ConsentClickableText's arguments (modifier, config, text style,
 * color as a Long, start index) plus two flag values. On invoke it calls ConsentClickableText with
 * them, the received composer and changedFlags with bit 1 set through w1.a.
 */
package com.belsaro.ui.components

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContentLambda3(
    val modifier: Modifier,
    val style: ConsentClickableTextConfig,
    val textStyle: androidx.compose.ui.text.f0,
    val color: Long,
    val startIndex: Int,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        ConsentClickableText(
            modifier,
            style,
            textStyle,
            color,
            startIndex,
            composer,
            androidx.compose.runtime.w1.a(changedFlags or 1),
            extraFlags
        )
    }
}
