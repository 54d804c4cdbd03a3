/*
 * Layout callback that sets the state to true once a button reports a truncated label; it never
 * sets the state back to false.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.MutableState
import com.belsaro.ui.components.ButtonLayoutResult

internal class FlagToStateSetter(private val stateHolder: MutableState<Boolean>) : (ButtonLayoutResult) -> Unit {

    override fun invoke(it: ButtonLayoutResult) {
        if (it.isLabelTruncated) {
            stateHolder.value = true
        }
    }
}
