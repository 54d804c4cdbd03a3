package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

/**
 * UI state for the payment distribution review screen.
 * Contains all the display data for the review screen including titles and button text.
 */
data class UiState(
    val titleText: UiString,
    val infoText: UiString? = null,
    val successInfoText: String? = null,
    val ctaButtonText: UiString,
    val entireAllocText: String,
    val destinationText: String,
    val destinationNumber: String?,
    val canSettingsBeEdited: Boolean = false,
    val isAmount: Boolean = false,
)
