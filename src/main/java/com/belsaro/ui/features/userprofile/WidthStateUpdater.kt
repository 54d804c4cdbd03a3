/*
 * Size callback that copies only the width of each reported size into widthState and ignores the
 * height.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

internal class WidthStateUpdater(private val widthState: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        widthState.intValue = size.width
    }
}
