/*
 * Lists the input kinds a user action can ask for, mapped from JSON strings; being Serializable
 * lets values go where Java serialization is required.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class UserActionInputType : Serializable {
    @SerializedName("email") EMAIL,
    @SerializedName("password") PASSWORD,
    @SerializedName("number") NUMBER,
    @SerializedName("phone_number") PHONE,
    @SerializedName("select") SELECT,
    @SerializedName("secondary_select") SECONDARY_SELECT,
    @SerializedName("username") USERNAME,
    @SerializedName("text") TEXT,
    @SerializedName("date") DATE
}
