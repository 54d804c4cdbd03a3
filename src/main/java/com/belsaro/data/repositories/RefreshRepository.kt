/*
 * Gives callers a single suspend refresh entry point on the LinkClient it holds, building the
 * block anew on each call.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.fetchWithTimeoutCall
import com.belsaro.data.network.LinkClient

internal class RefreshRepository(val belsaroApi: LinkClient) {

    /**
     * Runs fetchWithTimeoutCall through requestWithTokenRetry.
     */
    suspend fun refresh() = belsaroApi.requestWithTokenRetry(block = belsaroApi.fetchWithTimeoutCall())
}
