/*
 * Enumerates connection states, each mapped by Gson from its JSON string and also carrying that
 * string.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class ConnectionStatus(val string: String) {
    @SerializedName("error") ERROR("error"),
    @SerializedName("awaiting_user_action") AWAITING_USER_ACTION("awaiting_user_action"),
    @SerializedName("updating") UPDATING("updating"),
    @SerializedName("connected") CONNECTED("connected"),
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("authenticating") AUTHENTICATING("authenticating");

    fun isInProgress(): Boolean {
        // Pending, authenticating and updating count as in progress; error, awaiting user action
        // and connected do not.
        return listOf(PENDING, AUTHENTICATING, UPDATING).contains(this)
    }
}
