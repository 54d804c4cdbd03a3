/*
 * Describes the error for a data partner that is not supported; the partner's name fills both the
 * title and the message, and its logo and name feed the LinkItemIcon. Equality, hash and text form
 * depend on item alone, so states for equal partners are equal.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.Resource

class DdsNotSupportedState(
    val item: ListResponse.DataPartner,
) : ErrorState(
    Resource(BelsaroStringIds.ddsNotSupportedTitle, listOf(item.name)),
    Resource(BelsaroStringIds.ddsNotSupportedMessage, listOf(item.name)),
    LinkItemIcon(item.logoUrl, item.name),
    DrawableResources.ddsNotSupportedIcon,
    BelsaroStringIds.errorButtonText,
    null,
    // Only the two flags take their defaults (true).
    10,
) {
    /**
     * Comparing item is enough, because every other ErrorState value here is either constant or
     * built from item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DdsNotSupportedState) {
            return false
        }
        return item == other.item
    }

    override fun hashCode(): Int = item.hashCode()

    override fun toString(): String = "DdsNotSupported(item=$item)"
}
