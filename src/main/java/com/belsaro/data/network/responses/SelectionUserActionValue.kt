/*
 * Describes one selectable value by id and text, with optional extra data that can name an
 * mfa_type.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SelectionUserActionValue(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String,
    @SerializedName("extra") val extra: Extra?
) {
    data class Extra(@SerializedName("mfa_type") val mfaType: String?)
}
