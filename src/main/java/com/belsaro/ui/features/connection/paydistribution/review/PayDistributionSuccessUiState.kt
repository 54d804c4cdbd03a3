/*
 * Value holder for the success screen: icon resource, link item name, title and an optional
 * partial error, with hand-written equality, hash and text form. The text form prints message=null
 * although the class stores no message.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

class PayDistributionSuccessUiState(
    val iconResId: Int,
    val linkItemName: String,
    title: Resource,
    val partialError: PartialError?,
) {

    /**
     * Taken as a Resource but stored, compared and hashed as a UiString.
     */
    val title: UiString = title

    /**
     * Two states are equal only when all four fields match, with title compared by UiString's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PayDistributionSuccessUiState) {
            return false
        }
        if (iconResId != other.iconResId) {
            return false
        }
        if (linkItemName != other.linkItemName) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (partialError != other.partialError) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Worked example: iconResId 1, all other hashes 0, no partialError: 31, then 961, then
        // 961*961 = 923521. Int overflow wraps silently.
        var result = iconResId.hashCode() * 31
        result = (linkItemName.hashCode() + result) * 31
        // The message is always null, so it only adds a factor of 31.
        result = (title.hashCode() + result) * 961
        return result + (partialError?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PayDistributionSuccessUiState(" +
                "iconResId=$iconResId, " +
                "linkItemName=$linkItemName, " +
                "title=$title, " +
                "message=null, " +
                "partialError=$partialError" +
                ")"
    }
}
