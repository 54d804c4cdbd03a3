/*
 * Fills $partner, $company and $item placeholders in text with the given names. Every occurrence
 * is replaced, and formatErrorMessage also capitalizes the first character of the result.
 */
package com.belsaro.ui.utils

import com.belsaro.common.extensions.capitalizeFirst
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse

fun formatErrorMessage(
    error: ErrorMapping,
    companyName: String,
    partner: ListResponse.DataPartner
): String {
    // "\$partner" is the literal text $partner, so "$partner needs $company" with partner Bank and
    // company Shop becomes "Bank needs Shop".
    return error.message
        .replace("\$partner", partner.name)
        .replace("\$company", companyName)
        .capitalizeFirst()
}

fun replacePartnerAndCompany(
    string: String,
    companyName: String,
    partner: ListResponse.DataPartner
): String {
    return string.replace("\$partner", partner.name)
        .replace("\$company", companyName)
}

fun String.replaceItemAndCompany(
    itemName: String,
    companyName: String
): String {
    return replace("\$item", itemName)
        .replace("\$company", companyName)
}
