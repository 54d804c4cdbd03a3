/*
 * Describes how an error is presented: a required message, an alternative message, the screen to
 * return to, a title, and flags for ending the flow, card handling and partial errors. Every field
 * except message is nullable, so absent keys stay null. Each nested enum stores its JSON name
 * twice: once in @SerializedName, which Gson uses, and once in raw, for code that needs the plain
 * string.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class ErrorMapping(
    @SerializedName("message")
    val message: String,
    @SerializedName("messageNoPassword")
    val messageNoPassword: String?,
    @SerializedName("screen")
    val screen: ErrorScreen?,
    @SerializedName("error_screen_title")
    val title: String?,
    @SerializedName("ends_flow")
    val endsFlow: Boolean?,
    @SerializedName("cards_pd")
    val isCardsPd: Boolean?,
    @SerializedName("is_partial_error")
    val isPartialError: Boolean?
) {
    enum class ErrorScreen(val raw: String) {
        @SerializedName("login") LOGIN("login"),
        @SerializedName("mfa") MFA("mfa")
    }

    enum class ConnectionErrorType(val raw: String) {
        @SerializedName("auth_required") AUTH_REQUIRED("auth_required"),
        @SerializedName("authenticating") AUTHENTICATING("authenticating"),
        @SerializedName("invalid_credentials") INVALID_CREDENTIALS("invalid_credentials"),
        @SerializedName("invalid_mfa") INVALID_MFA("invalid_mfa"),
        @SerializedName("bank_and_card_update_failed") BANK_AND_CARD_UPDATE_FAILED("bank_and_card_update_failed"),
        @SerializedName("system_error") SYSTEM_ERROR("system_error"),
        @SerializedName("connection_pending") CONNECTION_PENDING("connection_pending"),
        @SerializedName("ongoing_refresh_disabled") ONGOING_REFRESH_DISABLED("ongoing_refresh_disabled")
    }
}
