/*
 * Holds a titled choice prompt as a UserActionData, with an optional type and the list of values
 * to pick from.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SelectionUserActionData(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("type") val type: String?,
    @SerializedName("values") val values: List<SelectionUserActionValue>
): UserActionData
