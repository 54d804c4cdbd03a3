/*
 * Returns a suspend lambda that fetches the account at path and returns the result.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchStatusCall(
    path: String,
) = suspend {
    linkService.getAccount(authHeader, path)
}
