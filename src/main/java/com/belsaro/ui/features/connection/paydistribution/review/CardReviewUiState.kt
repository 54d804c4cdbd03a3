package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

/**
 * The card variant of the entire-paycheck review: the message, title and subtitle, the entire
 * allocation label and the destination card.
 */
data class CardReviewUiState(
    val messageText: UiString,
    val titleText: UiString,
    val entireAllocText: String,
    val subtitleText: UiString,
    val destinationText: String,
    val destinationNumber: String?,
)
