package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.global.models.Resource

/**
 * Unlike the other setup states it has a custom icon. Title and message still name the company.
 */
class InvalidCustomItemsState(
    companyName: String,
) : ErrorState(
    Resource(BelsaroStringIds.errorSetupTitle),
    Resource(BelsaroStringIds.errorSetupMessage, listOf(companyName)),
    primaryIcon = null,
    customIcon = DrawableResources.customItemsIcon,
    copyText = BelsaroStringIds.errorButtonText,
    reason = "Reason: invalid custom items",
)
