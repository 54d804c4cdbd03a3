/*
 * Builds the setup error for an undefined callback: the company name fills the message, no
 * LinkItemIcon is shown, and a fixed reason text is attached.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource

class CallbackUndefinedState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    null,
    0,
    BelsaroStringIds.errorButtonText,
    "Reason: callback undefined (onCantFindItemClicked)",
    // Only the two flags take their defaults (true).
    10,
)
