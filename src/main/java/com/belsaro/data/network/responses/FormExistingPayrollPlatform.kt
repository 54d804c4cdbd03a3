/*
 * Holds a form's title, subtitle, action button label and a string-to-string map of link items.
 * Unlike the snake_case responses, its JSON keys are camelCase, and every field is nullable.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormExistingPayrollPlatform(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("formActionButtonLabel")
    val formActionButtonLabel: String?,
    @SerializedName("linkItemMappings")
    val linkItemMappings: Map<String, String>?
)
