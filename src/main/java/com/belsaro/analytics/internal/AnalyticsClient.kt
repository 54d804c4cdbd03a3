/*
 * Builds the stack that posts analytics events: an OkHttp client with logging and an auth-header
 * interceptor, a lenient Gson converter, and a Retrofit EventService at the environment's base
 * URL. The development flag is read once here and feeds both the URL and the interceptor's key.
 */
package com.belsaro.analytics.internal

import android.os.Build
import com.belsaro.analytics.internal.request.InternalContextMap
import com.belsaro.analytics.internal.request.InternalLibraryMap
import com.belsaro.analytics.internal.request.InternalOsMap
import com.belsaro.common.extensions.addLoggingInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AnalyticsClient(isDevelopment: Boolean) {

  /**
   * Declared before client and service because both read it while the object is being initialized.
   */
  private val environment = if (isDevelopment) DevelopmentEnvironment else ProductionEnvironment

  private val client = OkHttpClient.Builder().apply {
    addLoggingInterceptor(false)
    addInterceptor(AuthTokenInterceptor(environment))
  }.build()

  private val factory  = GsonBuilder()
    .setLenient()
    .create()

  val service: EventService = Retrofit.Builder()
    .baseUrl(this.environment.url)
    .addConverterFactory(GsonConverterFactory.create(this.factory))
    .client(this.client)
    .build()
    .create(EventService::class.java)

  companion object {
    // Uses InternalLibraryMap's default version and reads the OS release from the device on each
    // call.
    fun buildDefaultContext(): InternalContextMap {
      return InternalContextMap(
        InternalLibraryMap(name = "BelsaroLinkAndroid"),
        InternalOsMap(name = "Android", version = Build.VERSION.RELEASE),
      )
    }
  }

}
