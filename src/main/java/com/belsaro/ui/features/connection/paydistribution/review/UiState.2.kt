package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

/**
 * UI State for the review screen.
 */
data class UiState(
    val titleText: UiString,
    val infoText: UiString,
    val entireAllocText: String,
    val ctaButtonText: UiString,
    val destinationText: String,
    val destinationNumber: String?,
)
