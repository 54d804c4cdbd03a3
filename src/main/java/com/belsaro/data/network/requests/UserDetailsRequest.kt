/*
 * Gson request body with required first and last name strings.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class UserDetailsRequest(
  @SerializedName("first_name") private val firstName: String,
  @SerializedName("last_name") private val lastName: String,
)
