package com.belsaro.stub

import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.di.AppKoin
import org.koin.dsl.module

/**
 * Stands in for the Sentry ingest service that SentryReporter sends error reports to: the DSN in
 * the code is a placeholder that Sentry rejects, so reports are kept here instead of being sent.
 * [install] puts it into the SDK's Koin container in SentryReporter's place, after
 * BelsaroLink.start has loaded the modules.
 */
class ErrorReportsStandIn : ExceptionHandler {
    val messages: MutableList<String> = mutableListOf()
    val exceptions: MutableList<Throwable> = mutableListOf()

    override fun captureException(message: String, throwable: Throwable) {
        exceptions += throwable
    }

    override fun captureMessage(message: String) {
        messages += message
    }

    fun install(): ErrorReportsStandIn = apply {
        val reports = this
        AppKoin.getKoin().loadModules(listOf(module { single<ExceptionHandler> { reports } }), allowOverride = true)
    }
}
