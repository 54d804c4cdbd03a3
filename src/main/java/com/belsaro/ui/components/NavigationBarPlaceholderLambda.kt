/*
 * Supplies a function of a Composer and an Int whose body is empty, so calling it emits nothing.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object NavigationBarPlaceholderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    }
}
