/*
 * Passes the settings to createUserForm with the auth header and returns the service's response
 * without a success check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.CreateFormRequest

internal class UpdateLinkSettings(private val repository: LinkClient, private val settings: CreateFormRequest) {
    suspend operator fun invoke() = repository.linkService.createUserForm(
        repository.authHeader,
        settings
    )
}
