/*
 * Function object that, when invoked, calls button.b with the given composer and changedFlags with
 * bit 1 set, ignoring its own changed argument.
 */
package com.belsaro.ui.components

import kotlin.jvm.internal.Lambda

class BelsaroButtonLambda(
    val button: BelsaroButton,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        button.b(composer, androidx.compose.runtime.w1.a(changedFlags or 1))
    }
}
