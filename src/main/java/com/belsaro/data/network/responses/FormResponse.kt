/*
 * Wraps the id returned for a form, which is its only field.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("id") val id: String
)
