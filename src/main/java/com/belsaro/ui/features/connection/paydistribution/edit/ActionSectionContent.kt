/*
 * Holds the arguments of one DdsCardRestoreSheet call and replays them when Compose invokes this
 * object. The flags passed to invoke are ignored.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that recomposes [DdsCardRestoreSheet] with the same arguments.
 */
class ActionSectionContent(
    private val state: CardRestoreSheetState,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The stored flags are sent with their lowest bit set. That bit marks the call as forced,
        // so the restarted sheet recomposes instead of being skipped.
        DdsCardRestoreSheet(state, onDismiss, onConfirm, composer, updateChangedFlags(changed or 1))
    }
}
