/*
 * Adds an HTTP logging interceptor to the builder. It logs full request and response bodies when
 * logBody is true, and at level NONE logs nothing otherwise.
 */
package com.belsaro.common.extensions

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal fun OkHttpClient.Builder.addLoggingInterceptor(logBody: Boolean) {
  if (logBody) {
    addInterceptor(
      HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
      },
    )
  } else {
    addInterceptor(
      HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
      },
    )
  }
}
