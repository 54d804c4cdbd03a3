/*
 * Stores a modifier, the enabled and checked flags and two int flag values so that ToggleSwitch
 * can be called again with a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class ToggleContentLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val checked: Boolean,
    val changed: Int,
    val unchecked: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed has bit 0 forced on (10 becomes 11) before updateChangedFlags, while unchecked
        // is passed through as it is.
        ToggleSwitch(modifier, enabled, checked, p1, updateChangedFlags(changed or 1), unchecked)
    }
}
