package com.belsaro.data.network

import com.belsaro.data.AuthUser
import com.belsaro.ui.global.models.UnknownErrorException
import com.belsaro.ui.global.models.ValidationError
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

object TokenParser {

    /**
     * Returns user data for a token and its metadata.
     *
     * The user data holds the user ID from the metadata and the original token.
     * If the token has expired, this method throws an [UnknownErrorException];
     * if the expiration or the user ID is missing, or anything else fails, it
     * throws a [ValidationError].
     */
    @JvmStatic
    @Throws(ValidationError::class, UnknownErrorException::class)
    fun toCredentials(token: String, metadata: TokenMetadata): AuthUser {
        return try {
            // Expiration is checked before the user ID, so a token missing both reports
            // ValidationError for the expiration.
            val expiration: Long = metadata.expiration ?: throw ValidationError
            // exp counts seconds while the clock gives milliseconds, hence the division; a token
            // expires at exactly its exp second, e.g. exp 1700 and 1700000 ms.
            if (System.currentTimeMillis() / 1000L >= expiration) {
                throw UnknownErrorException.INSTANCE
            }
            val userId: String = metadata.userId ?: throw ValidationError
            AuthUser(userId, token)
        } catch (e: UnknownErrorException) {
            // Rethrown unchanged so the catch-all below cannot turn expiry into ValidationError.
            throw e
        } catch (throwable: Throwable) {
            throw ValidationError
        }
    }


    /**
     * Reads the client ID, user ID and expiration from a token. Claims that are
     * not found are null; if the token cannot be decoded, it throws a [ValidationError].
     */
    @JvmStatic
    @Throws(ValidationError::class)
    fun parseTokenMetadata(token: String): TokenMetadata {
        return try {
            val base64Payload = JwtDecoder.decodeJwtPayload(token)
            val payloadGz = GsonBuilder().create()
            val json = payloadGz.fromJson(base64Payload, JsonObject::class.java)
            // A claim of the wrong type throws inside this try, failing the whole token instead of
            // becoming null.
            TokenMetadata(
                clientId = json.get("client_id")?.asString,
                userId = json.get("user_id")?.asString,
                expiration = json.get("exp")?.asLong
            )
        } catch (throwable: Throwable) {
            throw ValidationError
        }
    }

}
