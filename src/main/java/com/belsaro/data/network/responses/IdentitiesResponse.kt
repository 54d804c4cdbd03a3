/*
 * Models a JSON response that Gson fills by reflection: a Summary of employment figures plus a
 * list of Identity records, each property bound to its snake_case key by @SerializedName. Gson
 * ignores Kotlin nullability, so a missing key can still leave a non-null property null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class IdentitiesResponse(
    @SerializedName("summary")
    val summary: Summary,

    @SerializedName("results")
    val results: List<Identity>,
) {

    data class Summary(
        @SerializedName("employment_length")
        val employmentLength: String,

        @SerializedName("meets_minimum_requirement")
        val meetsMinimumRequirement: Boolean,

        @SerializedName("insufficient_data")
        val insufficientData: Boolean
    )

    /**
     * Only the label and the two dates may be absent, and the dates stay as unparsed strings.
     */
    data class Identity(
        @SerializedName("id")
        val id: String,

        @SerializedName("account")
        val account: String,

        @SerializedName("employment_history_label")
        val employmentHistoryLabel: String?,

        @SerializedName("hire_date")
        val hireDate: String?,

        @SerializedName("termination_date")
        val terminationDate: String?,
    )
}
