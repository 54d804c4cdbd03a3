/*
 * Adds 36 dp of top padding to the given Modifier and returns the result, through a function that
 * takes a Modifier, a Composer and an Int.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BottomSheetPaddingModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        return p1.padding(top = 36.dp)
    }
}
