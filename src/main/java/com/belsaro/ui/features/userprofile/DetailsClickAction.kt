/*
 * Click callback that passes the card's state to onDetailsClick, or null when there is no card.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.components.AnalysisStatus

internal class DetailsClickAction(
    private val onDetailsClick: (AnalysisStatus?) -> Unit,
    private val item: UserProfileStatusCard?
) : () -> Unit {
    override fun invoke() {
        onDetailsClick(item?.state)
    }
}
