/*
 * Holds the card and bank suggestions for a distribution, any of which may be absent.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedPayDistributionMapping(
    @SerializedName("allow_changing_allocation_type") val allowChangingAllocationType: Boolean,
    @SerializedName("suggested_card_allocations") val suggestedCardAllocations: SuggestedCardAllocations?,
    @SerializedName("suggested_amount_allocations") val suggestedAmountAllocations: SuggestedBankAllocations?,
    @SerializedName("suggested_percent_allocations") val suggestedPercentAllocations: SuggestedBankAllocations?
) {
    fun getAmountOrPercentAllocations(): SuggestedBankAllocations? {
        // Amount suggestions take priority over percent ones; the result is null only when both
        // are missing, which hasSuggestedAllocations treats as no bank suggestion.
        return suggestedAmountAllocations ?: suggestedPercentAllocations
    }
}
