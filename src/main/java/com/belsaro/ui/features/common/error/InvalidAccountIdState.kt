/*
 * Builds the setup error for an invalid account id: the company name fills the message, no
 * LinkItemIcon or drawable is given, and a fixed reason text is attached.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource

class InvalidAccountIdState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    null,
    0,
    BelsaroStringIds.errorButtonText,
    "Reason: invalid accountId",
    // Only the two flags take their defaults (true).
    10,
)
