/*
 * Enumerates pay distribution states, each mapped from its JSON string and also holding it.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class DistributionStatus(val string: String) {
    @SerializedName("awaiting_user_action") USER_ACTION_REQUIRED("awaiting_user_action"),
    @SerializedName("awaiting_confirmation") AWAITING_CONFIRMATION("awaiting_confirmation"),
    @SerializedName("updating") UPDATING("updating"),
    @SerializedName("scanning") SCANNING("scanning"),
    @SerializedName("awaiting_connection") AWAITING_CONNECTION("awaiting_connection"),
    @SerializedName("error") ERROR("error"),
    @SerializedName("success") SUCCESS("success"),
    @SerializedName("idle") IDLE("idle");

    fun isInProgress(): Boolean {
        // Only awaiting connection, scanning and updating count as in progress; awaiting user
        // action or confirmation, error, success and idle do not.
        return listOf(AWAITING_CONNECTION, SCANNING, UPDATING).contains(this)
    }
}
