/*
 * Returns a suspend lambda that submits body to submitDds at path and returns its result.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.DdsSubmitRequest

internal fun LinkClient.submitRequestCall(
    path: String,
    body: DdsSubmitRequest,
) = suspend {
    linkService.submitDds(authHeader, path, body)
}
