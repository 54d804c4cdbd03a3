/*
 * Holds a suggested bank split as parsed from JSON: the allocation list, a cap, a precision
 * string, and flags for an entire allocation and preference.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedBankAllocations(
    @SerializedName("max_allocations") val maxAllocations: Int,
    @SerializedName("is_entire") val isEntire: Boolean,
    @SerializedName("entire_allocation_details") val entireAllocationDetails: EntireAllocationDetails?,
    @SerializedName("allocations") val allocations: List<SuggestedBankAllocation>,
    @SerializedName("precision") val precision: String,
    @SerializedName("is_preferred") val isPreferred: Boolean?
)
