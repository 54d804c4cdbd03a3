/*
 * onSizeChanged callback that stores the measured height, in pixels, into the given state and
 * ignores width.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class SizeStateUpdater(
    val heightState: MutableState<Int>,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        heightState.value = size.height
    }
}
