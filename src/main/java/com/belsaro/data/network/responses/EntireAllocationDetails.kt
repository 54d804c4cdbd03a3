/*
 * Carries an allocation's id and label, plus a flag saying whether editing is allowed, mapped from
 * snake_case JSON keys.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class EntireAllocationDetails(
    @SerializedName("id") val id: String,
    @SerializedName("entire_label") val entireLabel: String,
    @SerializedName("allow_editing") val allowEditing: Boolean
)
