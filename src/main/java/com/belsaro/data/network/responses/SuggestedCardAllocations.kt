/*
 * Groups suggested card allocations with a cap and an isEntire flag, which
 * AccountResponse.hasSuggestedAllocations reads.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedCardAllocations(
    @SerializedName("max_allocations") val maxAllocations: Int,
    @SerializedName("allocations") val allocations: List<SuggestedCardAllocation>,
    @SerializedName("entire_allocation_details") val entireAllocationDetails: EntireAllocationDetails?,
    @SerializedName("is_entire") val isEntire: Boolean
)
