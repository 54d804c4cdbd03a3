package com.belsaro.data.repositories

import com.belsaro.data.network.FetchWithTimeoutCall
import com.belsaro.data.network.LinkClient

internal class RefreshRepository(private val belsaroApi: LinkClient) {

    /**
     * Runs FetchWithTimeoutCall through requestWithTokenRetry and passes null instead of a token.
     */
    suspend fun refresh() = belsaroApi.requestWithTokenRetry(block = FetchWithTimeoutCall(belsaroApi, null))
}
