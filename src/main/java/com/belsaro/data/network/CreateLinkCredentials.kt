/*
 * Sends the username and password as a ValidationPdRequest to validateDdsConfig with the client's
 * auth header, then passes the response to throwIfNotSuccessful.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.ValidationPdRequest

internal class CreateLinkCredentials(private val repository: LinkClient, private val username: String, private val password: String) {
    suspend operator fun invoke() {
        repository.linkService.validateDdsConfig(
            repository.authHeader,
            ValidationPdRequest(username, password)
        ).throwIfNotSuccessful()
    }
}
