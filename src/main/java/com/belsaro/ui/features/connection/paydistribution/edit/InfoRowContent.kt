/*
 * Holds the arguments of one AllocationTypeSelectionRow call and replays them when Compose invokes
 * this object. It passes the stored flags with their lowest bit set and ignores the flags given to
 * invoke.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that recomposes [AllocationTypeSelectionRow] with the same arguments.
 */
class InfoRowContent(
    val titleRes: Int,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The fields shift by one position: titleRes becomes the title, title becomes the subtitle
        // and subtitle becomes the subtitle hint.
        AllocationTypeSelectionRow(
            title = titleRes,
            subtitle = title,
            subtitleHint = subtitle,
            enabled = enabled,
            onClick = onClick,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
