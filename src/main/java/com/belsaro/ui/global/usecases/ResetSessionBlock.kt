/*
 * Sends one poll request for the stored file id and request through the use case's repository,
 * using token retry in silent mode.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.data.network.requests.DdsConfigRequest

internal class ResetSessionBlock(internal val useCase: AccountUseCase, private val fileId: String, private val request: DdsConfigRequest) {
    suspend operator fun invoke() {
        useCase.ddsRepository.requestWithTokenRetry(silent = true) {
            sendPollRequest(fileId = fileId, request)
        }
    }
}
