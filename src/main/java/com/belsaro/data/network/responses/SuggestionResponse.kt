package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("results")
    val results: Results,
    @SerializedName("global_suggestion")
    val isGlobalSuggestion: Boolean
) {
    /**
     * Each category is nullable, so a category key absent from the results object reads as null,
     * not an empty list.
     */
    data class Results(
        @SerializedName("popular") val popular: List<SuggestionItem>?,
        @SerializedName("employer") val employer: List<SuggestionItem>?,
        @SerializedName("gig") val gig: List<SuggestionItem>?,
        @SerializedName("benefits") val benefits: List<SuggestionItem>?,
        @SerializedName("payroll") val payroll: List<SuggestionItem>?
    )
}
