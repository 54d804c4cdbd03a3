package com.belsaro.data.network

import java.util.Base64

/** A signed-looking JWT with the claims the SDK reads; only the payload matters to it. */
fun jwt(userId: String? = "user-1", clientId: String = "client-1", expiresInSeconds: Long? = 3600): String {
    val claims = listOfNotNull(
        userId?.let { "\"user_id\":\"$it\"" },
        "\"client_id\":\"$clientId\"",
        expiresInSeconds?.let { "\"exp\":${System.currentTimeMillis() / 1000 + it}" },
    ).joinToString(",", "{", "}")
    val enc = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
    return "${enc("{\"alg\":\"HS256\"}")}.${enc(claims)}.c2ln"
}
