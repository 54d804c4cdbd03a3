/*
 * Gson request body naming an account and a form template by string.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class CreateFormRequest(
  @SerializedName("account") private val account: String,
  @SerializedName("form_template") private val formTemplate: String,
)
