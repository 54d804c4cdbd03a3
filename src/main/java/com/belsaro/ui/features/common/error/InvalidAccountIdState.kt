package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource

/**
 * Differs from CallbackUndefinedState only in its reason text.
 */
class InvalidAccountIdState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    null,
    customIcon = 0,
    copyText = BelsaroStringIds.errorButtonText,
    reason = "Reason: invalid accountId",
)
