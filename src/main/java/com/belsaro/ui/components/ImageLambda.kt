/*
 * Function object that keeps a modifier and two flag values and, when invoked, passes them to
 * BigSpinner, with changedFlags given bit 1 and run through w1.a.
 */
package com.belsaro.ui.components

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ImageLambda(
    val modifier: Modifier,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        BigSpinner(
            modifier,
            composer,
            androidx.compose.runtime.w1.a(changedFlags or 1),
            extraFlags
        )
    }
}
