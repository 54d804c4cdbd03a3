/*
 * Wraps a DocumentEntryDivider call as a function of composer and flags; it ignores the incoming
 * flags and passes the stored ones, with the low bit set.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ChangedFlagsContent(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, parameterChangedFlags: Int) {
        DocumentEntryDivider(composer, updateChangedFlags(changed or 0x00000001))
    }
}
