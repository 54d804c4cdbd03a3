package com.belsaro.ui.features.connection.paydistribution.models

import com.belsaro.ui.global.models.UiString

/**
 * Class representing details with UI-related properties
 */
data class DetailsUi(
    val badgeTextResId: Int?,
    val subtitle: Pair<UiString, Int>?,
    val note: UiString?,
    val isErrorState: Boolean,
)
