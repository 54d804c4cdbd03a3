/*
 * Reports messages and exceptions to Sentry through a Hub that this class creates itself. The init
 * block runs in a set order: it builds SentryOptions with auto session tracking off, device and
 * build tags, the DSN, release and environment; then it creates the Hub; then it sets the user
 * from the stored unique id. Both capture methods log the Sentry id they get back.
 */
package com.belsaro.common.sentry

import android.util.Log
import com.belsaro.data.internal.SharedPrefsUtil
import com.belsaro.data.network.ClientHeaders
import io.sentry.Hub
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.protocol.Message
import io.sentry.protocol.User

internal class SentryReporter(
    private val deviceInfo: DeviceInfo,
    private val defaultHeaders: ClientHeaders,
    private val sharedPrefsUtil: SharedPrefsUtil
) : ExceptionHandler {
    /**
     * Assigned only in init, and every capture goes through it.
     */
    private val hub: Hub

    companion object {
        private fun disableAutoSessionTracking(options: SentryOptions) {
            options.isEnableAutoSessionTracking = false
        }
    }

    init {
        Log.d("AcmeExceptionHandler", "Initializing Acme Sentry")
        val options = SentryOptions().apply {
            disableAutoSessionTracking(this)
            // The tags go on the options before the Hub is built from them.
            addDefaultTags(this)
            // The system property belsaro.sentry.dsn replaces the DSN, e.g. to send the reports to
            // a server on this machine.
            dsn = System.getProperty("belsaro.sentry.dsn") ?: "https://PUBLIC_KEY@ORG_ID.ingest.sentry.io/PROJECT_ID"
            release = "com.belsaro@5.7.0+7"
            environment = "production"
        }
        hub = Hub(options)

        // The id comes from getOrCreateUniqueId, which saves a new id on first use, so later
        // launches report the same user.
        hub.setUser(createDeviceContext())
    }

    private fun createDeviceContext(): User {
        return User().apply {
            id = sharedPrefsUtil.getOrCreateUniqueId()
        }
    }

    override fun captureMessage(message: String) {
        val sentryId = hub.captureMessage(message)
        Log.d("AcmeExceptionHandler", "Sentry id of the message: $sentryId")
    }

    override fun captureException(description: String, throwable: Throwable) {
        val event = SentryEvent(throwable)
        val exceptionInfo = Message().apply {
            message = description
        }
        // The description becomes the event's message, so it sits beside the throwable instead of
        // replacing it.
        event.message = exceptionInfo

        val sentryId = hub.captureEvent(event)
        Log.d("AcmeExceptionHandler", "Sentry id of the exception: $sentryId")
    }

    private fun addDefaultTags(options: SentryOptions) {
        options.setTag("os", DeviceInfo.androidVersion)
        options.setTag("brand", DeviceInfo.manufacturer)
        options.setTag("buildType", "production")
        options.setTag("sdkVersion", getSdkInt().toString())
        options.setTag("packageName", deviceInfo.context.packageName)
        options.setTag("architecture", DeviceInfo.primaryAbi)
        // The SDK session id is taken from the ClientHeaders passed in.
        options.setTag("sdkSessionId", defaultHeaders.sessionId)
    }
}
