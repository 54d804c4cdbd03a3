/*
 * Wraps the results array of a forms listing. Gson fills each Form's untyped data map with plain
 * JSON types, so 30 arrives as the Double 30.0 and nested objects arrive as maps.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormsResponse(
    @SerializedName("results")
    val results: List<Form>
) {
    data class Form(
        @SerializedName("id")
        val id: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("template")
        val template: String,
        @SerializedName("version")
        val version: String,
        @SerializedName("data")
        val data: Map<String, Any>
    )
}
