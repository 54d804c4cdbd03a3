/*
 * Returns a lambda that submits the user form at path and then checks the response.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchByIdCall(
    path: String,
): suspend () -> Unit {
    return {
        val response = linkService.submitUserForm(authHeader, path)
        response.throwIfNotSuccessful()
    }
}
