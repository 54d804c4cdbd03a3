/*
 * Carries a multi-factor prompt as UserActionData; all four fields are nullable, and errorMessage
 * defaults to null when left out.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class MfaUserActionData(
    @SerializedName("mfa_type")
    val mfaType: String?,
    @SerializedName("mfa_message")
    val mfaMessage: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("error_message")
    val errorMessage: String? = null,
) : UserActionData
