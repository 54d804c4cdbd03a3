/*
 * Describes one suggested card allocation with its display and removal details.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedCardAllocation(
    @SerializedName("id") val id: String,
    @SerializedName("display_details") val displayDetails: SuggestedAllocationDisplayDetails,
    @SerializedName("removal_details") val removalDetails: SuggestedAllocationRemovalDetails
) {
    fun withRemovalDetails(removalDetails: SuggestedAllocationRemovalDetails): SuggestedCardAllocation {
        // Returns a new instance with only removalDetails replaced; the receiver is left
        // unchanged.
        return this.copy(removalDetails = removalDetails)
    }
}
