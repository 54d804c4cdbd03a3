/*
 * Returns a lambda that answers the user form at path with params and then checks the response.
 */
package com.belsaro.data.network

internal fun LinkClient.sendLinkMapCall(
    path: String,
    params: Map<String, String>,
): suspend () -> Unit {
    return {
        val response = linkService.answerUserForm(authHeader, path, params)
        response.throwIfNotSuccessful()
    }
}
