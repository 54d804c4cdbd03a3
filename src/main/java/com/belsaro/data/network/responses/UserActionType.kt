/*
 * Lists the kinds of user action. Gson maps the JSON strings mfa, selection and new-password to
 * these constants.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class UserActionType {
    @SerializedName("mfa") MFA,
    @SerializedName("selection") SELECTION,
    @SerializedName("new-password") NEW_PASSWORD
}
