/*
 * Gson request body whose three fields all default to null, so callers pass only those they have.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class UserActionRequest(
  @SerializedName("mfa_token") private val mfaToken: String? = null,
  @SerializedName("value") private val value: String? = null,
  @SerializedName("new_password") private val newPassword: String? = null,
)
