/*
 * Wraps suggested data partners, grouped into category lists under results, together with the
 * global_suggestion flag.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("results")
    val results: Results,
    @SerializedName("global_suggestion")
    val isGlobalSuggestion: Boolean
) {
    /**
     * Each category list is nullable, so an absent key gives null rather than an empty list.
     */
    data class Results(
        @SerializedName("popular") val popular: List<ListResponse.DataPartner>?,
        @SerializedName("employer") val employer: List<ListResponse.DataPartner>?,
        @SerializedName("gig") val gig: List<ListResponse.DataPartner>?,
        @SerializedName("benefits") val benefits: List<ListResponse.DataPartner>?,
        @SerializedName("payroll") val payroll: List<ListResponse.DataPartner>?
    )
}
