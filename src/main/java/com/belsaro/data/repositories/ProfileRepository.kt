/*
 * Sends the DDS calls for one account through requestWithTokenRetry, with each request built by a
 * helper from the network package.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.SendRequestWithToken
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.submitRequestCall

/**
 * The pay-distribution (DDS) calls of an account: submit_dds and update_dds.
 */
internal class ProfileRepository(private val belsaroApi: LinkClient) {

    /**
     * submitRequestCall runs once, before the retry wrapper starts, and its result is the block
     * that gets retried.
     */
    suspend fun updateDdsById(accountId: String, request: DdsSubmitRequest) =
        belsaroApi.requestWithTokenRetry(block = belsaroApi.submitRequestCall(accountId, request))

    /**
     * A new SendRequestWithToken is constructed and invoked inside the lambda every time the block
     * runs.
     */
    suspend fun getDdsById(accountId: String, request: DdsConfigRequest) =
        belsaroApi.requestWithTokenRetry { SendRequestWithToken(belsaroApi, accountId, request)() }
}
