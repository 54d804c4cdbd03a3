package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

/**
 * UI state specific to partial success or error scenarios in the payment distribution flow.
 * Contains all the display data for partial success and error states.
 *
 * @param successTitle The success title for partial or full success
 * @param failureTitle The failed title when some distributions failed
 * @param failureReason The specific reason why distributions failed
 * @param isCardsPdSuccess Whether the cards distribution is successful
 */
data class PartialError(
    val successTitle: UiString,
    val failureTitle: UiString,
    val failureReason: String,
    val isCardsPdSuccess: Boolean,
)
