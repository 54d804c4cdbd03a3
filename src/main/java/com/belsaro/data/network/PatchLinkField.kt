/*
 * Sends the patch to submitUserAction with the auth header and field name, and returns the
 * service's result without a success check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.UserActionRequest

internal class PatchLinkField(private val repository: LinkClient, private val fieldName: String, private val patch: UserActionRequest) {
    suspend operator fun invoke() = repository.linkService.submitUserAction(
        repository.authHeader,
        fieldName,
        patch
    )
}
