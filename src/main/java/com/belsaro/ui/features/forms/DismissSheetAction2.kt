/*
 * Sets the shared Boolean state to false every time it is invoked.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.MutableState

class DismissSheetAction2(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
