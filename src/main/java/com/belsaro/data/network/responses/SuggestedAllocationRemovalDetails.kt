/*
 * Records whether an allocation is removed and whether it can or must be removed. The companion
 * builds a copy that changes only the removed flag.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedAllocationRemovalDetails(
    @SerializedName("is_removed") val isRemoved: Boolean,
    @SerializedName("can_be_removed") val canBeRemoved: Boolean,
    @SerializedName("must_be_removed") val mustBeRemoved: Boolean
) {
    companion object {
        /**
         * Gives the same result as old.copy(isRemoved = newIsRemoved). canBeRemoved and
         * mustBeRemoved are copied from old, and nothing checks newIsRemoved against them.
         */
        fun withRemoved(old: SuggestedAllocationRemovalDetails,
                        newIsRemoved: Boolean): SuggestedAllocationRemovalDetails =
            SuggestedAllocationRemovalDetails(
                isRemoved = newIsRemoved,
                canBeRemoved = old.canBeRemoved,
                mustBeRemoved = old.mustBeRemoved
            )
    }
}
