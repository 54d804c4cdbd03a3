/*
 * Holds display data for one suggested allocation: destination label and number, method, units,
 * original value label, and flags for client and new destinations. Only destinationNumber,
 * isClient and isNew are non-null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedAllocationDisplayDetails(
    @SerializedName("destination_label") val destinationLabel: String?,
    @SerializedName("destination_number") val destinationNumber: String,
    @SerializedName("method") val method: String?,
    @SerializedName("is_client") val isClient: Boolean,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("units") val units: String?,
    @SerializedName("original_value_label") val originalValueLabel: String?
) {
    /**
     * Replaces the asterisks of the destination number with dot operators for display
     */
    fun getFormattedDestinationNumber(): String {
        // Each asterisk becomes U+22C5, so "****1234" turns into "⋅⋅⋅⋅1234". All other characters
        // are kept, and a number without asterisks comes back unchanged.
        return destinationNumber.replace("*", "\u22c5")
    }
}
