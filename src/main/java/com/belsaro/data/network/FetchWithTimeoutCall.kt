/*
 * Returns a suspend lambda that fetches the accounts for userId, passing 10_000 along with
 * authHeader.
 */
package com.belsaro.data.network

internal fun LinkClient.fetchWithTimeoutCall() = suspend {
    linkService.getAccounts(authHeader, 10_000, userId)
}
