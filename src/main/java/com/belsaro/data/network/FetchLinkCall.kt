/*
 * Returns a lambda that deletes the user document at path and then checks the response.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchLinkCall(
    path: String,
): suspend () -> Unit {
    return {
        val response = linkService.deleteUserDocument(authHeader, path)
        response.throwIfNotSuccessful()
    }
}
