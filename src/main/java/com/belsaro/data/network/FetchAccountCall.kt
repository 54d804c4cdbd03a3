/*
 * Returns a lambda that deletes the user's documents and then checks the response.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchAccountCall(): suspend () -> Unit {
    return {
        val response = linkService.deleteUserDocuments(authHeader)
        response.throwIfNotSuccessful()
    }
}
