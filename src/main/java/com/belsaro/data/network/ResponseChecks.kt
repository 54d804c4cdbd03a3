package com.belsaro.data.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * The Response<Void> endpoints do not throw on a non-2xx status; this throws the same
 * HttpException that the other endpoints throw, so LinkClient.requestWithTokenRetry maps both alike.
 */
fun Response<*>.throwIfNotSuccessful() {
    if (!isSuccessful) throw HttpException(this)
}
