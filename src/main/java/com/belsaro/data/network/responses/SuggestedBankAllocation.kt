/*
 * Groups one suggested allocation's id with its display, removal and value details, each read from
 * its own nested JSON object.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedBankAllocation(
    @SerializedName("id") val id: String,
    @SerializedName("display_details") val displayDetails: SuggestedAllocationDisplayDetails,
    @SerializedName("removal_details") val removalDetails: SuggestedAllocationRemovalDetails,
    @SerializedName("value_details") val valueDetails: SuggestedAllocationValueDetails
)
