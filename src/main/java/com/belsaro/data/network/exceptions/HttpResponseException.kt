/*
 * Exception holding an HTTP status code and its optional error body.
 */
package com.belsaro.data.network.exceptions

data class HttpResponseException(val code: Int, val errBody: String?) : java.lang.Exception()
