/*
 * Calls reauthenticateAccount with the auth header, then the file name and the attachment, and
 * returns the service's result without a success check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountReauthRequest

internal class UploadAttachment(private val repository: LinkClient, private val fileName: String, private val attachment: AccountReauthRequest) {
    suspend operator fun invoke() = repository.linkService.reauthenticateAccount(
        repository.authHeader,
        fileName,
        attachment
    )
}
