package com.belsaro.analytics.internal

/**
 * Where AnalyticsClient posts its events (url, ending in a slash) and the bi-token it sends.
 * The system properties belsaro.analytics.url and belsaro.analytics.key replace both, e.g. to
 * point the events at a server on this machine.
 */
internal sealed class AnalyticsEnvironment(private val defaultUrl: String, private val defaultApiKey: String) {
  val url: String get() = System.getProperty(URL_PROPERTY) ?: defaultUrl
  val apiKey: String get() = System.getProperty(KEY_PROPERTY) ?: defaultApiKey

  companion object {
    const val URL_PROPERTY = "belsaro.analytics.url"
    const val KEY_PROPERTY = "belsaro.analytics.key"
  }
}

internal object DevelopmentEnvironment :
  AnalyticsEnvironment("https://analytics-develop.service.example/", "DEVELOPMENT_KEY")

internal object ProductionEnvironment :
  AnalyticsEnvironment("https://analytics.service.example/", "PRODUCTION_KEY")
