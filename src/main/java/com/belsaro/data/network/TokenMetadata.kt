package com.belsaro.data.network

/**
 * Metadata extracted from a token.
 */
data class TokenMetadata(
    val clientId: String?,
    val userId: String?,
    val expiration: Long?
)
