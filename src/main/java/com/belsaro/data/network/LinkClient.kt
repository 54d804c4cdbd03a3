package com.belsaro.data.network

import com.belsaro.analytics.Analytics
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.exceptions.NoResponseException
import com.belsaro.data.network.responses.BasicErrorResponse
import com.belsaro.data.network.services.LinkService
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.InvalidTokenException
import com.belsaro.ui.global.models.PartnerUnavailableException
import com.belsaro.ui.global.models.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Holds the authorization state used for [linkService] calls and maps their HTTP failures
 * to the app's exceptions.
 */
internal class LinkClient(
    val linkService: LinkService,
    val analytics: Analytics,
    val appState: AppState,
) {
    /**
     * Set only by authenticate. Reading it earlier throws UninitializedPropertyAccessException,
     * and every call builder below reads it.
     */
    lateinit var authHeader: String
    /**
     * Stays empty until authenticate runs, and stays empty when the token has no user id.
     */
    var userId: String = ""
        private set

    /**
     * Runs [block] on [Dispatchers.IO] and maps HTTP failures to the app's exceptions.
     *
     * @param T The type of the result of [block].
     * @param forceRefresh Whether an HTTP 404 is rethrown unchanged instead of as [HttpResponseException].
     * @param retryOnFailure Whether a 404 reporting that the partner system is unavailable
     *   throws [PartnerUnavailableException].
     * @param block The raw Retrofit API call to execute.
     * @return The result of [block].
     * @throws Throwable on all failures.
     */
    suspend fun <T> requestWithTokenRetry(
        forceRefresh: Boolean = false,
        retryOnFailure: Boolean = false,
        block: suspend () -> T,
    ): T {
        // Every failure of block ends in a throw: either a mapped exception or the original error.
        return try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (error: Throwable) {
            when {
                error is HttpException -> {
                    // An HttpException without a response becomes NoResponseException instead of
                    // being rethrown.
                    val response = error.response() ?: throw NoResponseException

                    val statusCode = response.code()
                    // Read once because the body stream can be consumed only once. The same text
                    // feeds the parser and HttpResponseException.
                    val responseError = response.errorBody()?.string()

                    /**
                     * A missing error body is parsed as empty JSON; an unparsable one gives null.
                     */
                    val errorResponse = try {
                        Gson().fromJson(
                            responseError ?: "{}",
                            BasicErrorResponse::class.java,
                        )
                    } catch (e: Throwable) {
                        null
                    }

                    /**
                     * A 404 reporting that the partner system is unavailable.
                     */
                    if (
                        retryOnFailure &&
                        statusCode == 404 &&
                        errorResponse != null &&
                        errorResponse.detail == "Reason: Partner system is currently unavailable."
                    ) {
                        // Checked before the token code, so with retryOnFailure this 404 wins even
                        // if the body also has an error code.
                        throw PartnerUnavailableException
                    }

                    /**
                     * An invalid token: the token sent in the request's Authorization header
                     * is parsed before [TokenExpiredException] is thrown.
                     */
                    if (errorResponse?.code == "token_not_valid") {
                        // Takes the text after the last space, so "Bearer abc" gives "abc". A
                        // header with no space is used whole.
                        val nextToken = response.raw().request.header("Authorization")?.split(" ")?.last()

                        if (nextToken != null) {
                            // An exception thrown while parsing propagates in place of
                            // TokenExpiredException.
                            val headerDecoded = TokenParser.parseTokenMetadata(nextToken)
                            TokenParser.toCredentials(nextToken, headerDecoded)
                        }

                        throw TokenExpiredException
                    }

                    when {
                        /**
                         * A 2xx status is not mapped.
                         */
                        statusCode >= 200 && statusCode < 300 -> {}

                        /**
                         * With forceRefresh, a 404 is not mapped either.
                         */
                        forceRefresh && statusCode == 404 -> {}

                        else -> throw HttpResponseException(statusCode, responseError)
                    }
                }
            }

            /**
             * Anything not mapped above is rethrown unchanged.
             */
            throw error
        }
    }

    /**
     * Stores [userToken] in the app state, sets [userId] and [authHeader] from it
     * and returns the token's client id.
     */
    @Throws(TokenExpiredException::class, InvalidTokenException::class)
    fun authenticate(userToken: String): String {
        // Stored before parsing, so the token stays in the app state even when parsing throws.
        appState.config.userToken = userToken

        val tokenHeader = TokenParser.parseTokenMetadata(userToken)
        // A token without a user id leaves userId as an empty string.
        userId = tokenHeader.userId ?: ""

        val permit = TokenParser.toCredentials(userToken, tokenHeader)
        // Replaced on each call, so later requests use the latest token.
        authHeader = "Bearer ${permit.getToken()}"

        // Analytics gets the same id, which can be empty.
        analytics.setUserId(userId)
        return tokenHeader.clientId ?: ""
    }
}
