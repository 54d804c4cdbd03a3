package com.belsaro.common.sentry

import android.util.Log
import com.belsaro.data.internal.SharedPrefsUtil
import com.belsaro.data.network.ClientHeaders
import io.sentry.i2
import io.sentry.protocol.b0
import io.sentry.protocol.k
import io.sentry.q
import io.sentry.t2

/**
 * Reports through its own hub, built once in init. Tags and device context are fixed at
 * construction.
 */
class SentryReporter(
    private val deviceInfo: DeviceInfo,
    private val defaultHeaders: ClientHeaders,
    private val sharedPrefsUtil: SharedPrefsUtil
) : ExceptionHandler {
    private val hub: q

    companion object {
        private fun disableAutoSessionTracking(options: t2) {
            options.Y(false)
        }
    }

    init {
        Log.d("AcmeExceptionHandler", "Initializing Acme Sentry")
        val options = t2().apply {
            disableAutoSessionTracking(this)
            // Tag values, including defaultHeaders.sessionId, are read once here. A later session
            // id change is not reflected in reports.
            addDefaultTags(this)
            X("https://PUBLIC_KEY@ORG_ID.ingest.sentry.io/PROJECT_ID")
            a0("com.belsaro@5.7.0+7")
            Z("production")
        }
        hub = q(options)

        // Every event from this install carries the same persisted unique id. The first
        // construction creates and stores that id.
        hub.m(createDeviceContext())
    }

    private fun createDeviceContext(): b0 {
        return b0().apply {
            m(sharedPrefsUtil.getOrCreateUniqueId())
        }
    }

    override fun captureMessage2(message: String) {
        val sentryId = hub.d(message)
        Log.d("AcmeExceptionHandler", "Sentry id of the message: $sentryId")
    }

    override fun captureException(description: String, throwable: Throwable) {
        // The description travels with the throwable in one event, so both arrive together.
        val event = i2(throwable)
        val exceptionInfo = k().apply {
            d(description)
        }
        event.y0(exceptionInfo)

        // The returned id is only logged and is not returned to callers.
        val sentryId = hub.g(event)
        Log.d("AcmeExceptionHandler", "Sentry id of the exception: $sentryId")
    }

    private fun addDefaultTags(options: t2) {
        options.d0("os", DeviceInfo.androidVersion)
        options.d0("brand", DeviceInfo.manufacturer)
        options.d0("buildType", "production")
        options.d0("sdkVersion", getSdkInt().toString())
        options.d0("packageName", deviceInfo.context.packageName)
        options.d0("architecture", DeviceInfo.primaryAbi)
        options.d0("sdkSessionId", defaultHeaders.sessionId)
    }
}
