/*
 * Builds the setup error for invalid custom items; it matches the account-id state except that it
 * passes the custom items drawable and its own reason text.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.global.models.Resource

class InvalidCustomItemsState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    null,
    DrawableResources.customItemsIcon,
    BelsaroStringIds.errorButtonText,
    "Reason: invalid custom items",
    // Only the two flags take their defaults (true).
    10,
)
