/*
 * Reports document consent and whether a name was set. Both fields are nullable, so absent keys
 * stay null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class UserDetailsResponse(
    @SerializedName("document_consent")
    val documentConsent: Boolean?,
    @SerializedName("name_was_set")
    val nameWasSet: Boolean?
)
