/*
 * Holds the validation messages for dds_config; the list is null when that key is absent.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class ValidationDdsConfigError(
    @SerializedName("dds_config")
    val ddsConfig: List<String>?
)
