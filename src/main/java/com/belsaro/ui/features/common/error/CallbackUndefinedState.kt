package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource

/**
 * Same title, message and button as InvalidAccountIdState; only the reason text tells them apart.
 */
class CallbackUndefinedState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    primaryIcon = null,
    customIcon = 0,
    copyText = BelsaroStringIds.errorButtonText,
    reason = "Reason: callback undefined (onCantFindItemClicked)",
)
