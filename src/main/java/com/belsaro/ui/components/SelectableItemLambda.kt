/*
 * Holds the full argument list for one BottomSheetContent call and replays it against whichever
 * composer invokes it, keeping the argument order fixed.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SelectableItemLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val title: String,
    val subtitle: String?,
    val value: Any?,
    val selected: Boolean,
    val trailingContent: Function2<Composer, Int, Unit>,
    val leadingContent: Function3<Any?, Composer, Int, Unit>,
    val flags: Int,
    val extra: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags get their lowest bit set before updateChangedFlags, so flags 6 becomes
        // 7; extra is passed on unchanged.
        BottomSheetContent(
            this.modifier,
            this.enabled,
            this.title,
            this.subtitle,
            this.value,
            this.selected,
            this.trailingContent,
            this.leadingContent,
            composer,
            updateChangedFlags(flags or 1),
            this.extra
        )
    }
}
