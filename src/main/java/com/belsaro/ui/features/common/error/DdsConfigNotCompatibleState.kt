/*
 * Describes the error for a data partner whose configuration is incompatible; the partner's logo
 * and name feed the LinkItemIcon, while the title and message take no arguments. Equality, hash
 * and text form depend on item alone, so two instances built from equal partners are equal.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.Resource

class DdsConfigNotCompatibleState(
    val item: ListResponse.DataPartner,
) : ErrorState(
    Resource(BelsaroStringIds.ddsConfigIncompatibleTitle),
    Resource(BelsaroStringIds.ddsConfigIncompatibleMessage),
    LinkItemIcon(item.logoUrl, item.name),
    DrawableResources.ddsConfigIcon,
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
        if (other !is DdsConfigNotCompatibleState) {
            return false
        }
        return item == other.item
    }

    override fun hashCode(): Int = item.hashCode()

    override fun toString(): String = "DdsConfigNotCompatible(item=$item)"
}
