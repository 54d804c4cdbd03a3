/*
 * Returns a suspend lambda that fetches the user's documents with the current authHeader.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchSummaryCall() = suspend {
    linkService.getUserDocuments(authHeader)
}
