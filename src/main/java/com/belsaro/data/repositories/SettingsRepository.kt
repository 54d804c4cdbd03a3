/*
 * Fetches the SDK config with the given token and copies its request timeout into the shared
 * NetworkConfig.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.LinkFetchRequest
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.responses.SdkConfigResponse

internal class SettingsRepository(
    private val belsaroApi: LinkClient,
    private val apiConfig: NetworkConfig
) {

    suspend fun refreshLimit(token: String): SdkConfigResponse {
        // LinkFetchRequest is created once, and its execute reference is the block that gets
        // retried.
        val config = belsaroApi.requestWithTokenRetry(block = LinkFetchRequest(belsaroApi, token)::execute)
        // Update apiConfig with the new timeout.
        val timeoutMs = config.internal?.connectivity?.requestTimeout ?: return config
        apiConfig.timeoutMs = timeoutMs.toInt()

        return config
    }
}
