/*
 * Names three login flow pages; Gson writes each one as its display label instead of its constant
 * name.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

enum class LoginFlowPage {
    @SerializedName("PD Review") DDS,
    @SerializedName("Login") LOGIN,
    @SerializedName("Login help") LOGIN_HELP
}
