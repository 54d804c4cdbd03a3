/*
 * Calls updateDds with the auth header, then the token, then the request, and returns the
 * service's result without a success check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.DdsConfigRequest

internal class SendRequestWithToken(private val repository: LinkClient, private val token: String, private val request: DdsConfigRequest) {
    suspend operator fun invoke() = repository.linkService.updateDds(
        repository.authHeader,
        token,
        request
    )
}
