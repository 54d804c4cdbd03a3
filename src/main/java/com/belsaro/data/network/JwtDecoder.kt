package com.belsaro.data.network

import android.util.Base64
import java.io.UnsupportedEncodingException

object JwtDecoder {
    /**
     * Decodes the payload of a JWT (JSON Web Token) from its encoded form.
     *
     * @param encodedJwt The encoded JWT string consisting of three parts: header, payload, and signature.
     * @return The decoded payload of the JWT as a String, or an empty String on [UnsupportedEncodingException].
     */
    fun decodeJwtPayload(encodedJwt: String): String {
        var payload = ""
        try {
            // Trailing empty parts are dropped. Input with fewer than two parts throws
            // ArrayIndexOutOfBoundsException, which is not caught.
            val parts = encodedJwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val payloadBase64UrlEncoded = parts[1]
            // Invalid Base64 throws IllegalArgumentException, which is not caught. "a.e30=.s"
            // gives "{}".
            val payloadBytes = Base64.decode(payloadBase64UrlEncoded, Base64.URL_SAFE)
            payload = String(payloadBytes, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
        }
        return payload
    }
}
