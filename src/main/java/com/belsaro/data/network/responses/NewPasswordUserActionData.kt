/*
 * Holds the texts for a new password prompt as a UserActionData.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class NewPasswordUserActionData(
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("error_message") val errorMessage: String?,
        @SerializedName("validation_label") val validationLabel: String
): UserActionData {
    fun withErrorMessage(errorMessage: String?): NewPasswordUserActionData {
        // copy returns a new instance and leaves this one unchanged; passing null clears the
        // message.
        return copy(errorMessage = errorMessage)
    }
}
