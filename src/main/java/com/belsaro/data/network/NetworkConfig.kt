package com.belsaro.data.network

/**
 * The per-call timeout that SessionHeadersInterceptor applies to connect, write and read.
 * SettingsRepository.refreshLimit replaces it with the customization's
 * internal.connectivity.request_timeout_milliseconds when that is present.
 */
class NetworkConfig {
    var timeoutMs: Int = 30_000
}
