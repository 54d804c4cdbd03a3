/*
 * Builds a standalone Koin application for tests, separate from any global one. It is made from
 * the SDK's core and data modules plus three repository factories, and it declares a LinkSession
 * whose config points at a freshly started LinkApiStub. Tests take their objects from koin and
 * must call close, which shuts Koin down and stops the stub.
 */
package com.belsaro.data

import androidx.test.core.app.ApplicationProvider
import com.belsaro.LinkConfig
import com.belsaro.LinkSession
import com.belsaro.analytics.internal.AnalyticsEnvironment
import com.belsaro.data.network.jwt
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import com.belsaro.di.AuthRepositoryFactory
import com.belsaro.di.DataRepositoryProvider
import com.belsaro.di.LinkRepositoryFactory
import com.belsaro.di.coreModule
import com.belsaro.di.dataModule
import com.belsaro.reportErrorsToStandIn
import com.belsaro.stub.LinkApiStub
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The SDK's own Koin modules over a LinkSession whose apiHost and analytics host are the stand-in; error reports go
 * to the Sentry ingest stand-in.
 */
internal class StubbedSession(configure: LinkConfig.() -> Unit = {}) {
    val stub = LinkApiStub().start()
    val token = jwt()
    val koin: Koin

    init {
        // Set before the modules load, so analytics built from Koin send to the stub. The trailing
        // slash matches what startLink sets.
        System.setProperty(AnalyticsEnvironment.URL_PROPERTY, stub.url + "/")
        reportErrorsToStandIn()
        // configure runs after apiHost is set, so a test can override apiHost as well.
        val config = LinkConfig(token, sandbox = true).apply { apiHost = stub.url; configure() }
        koin = koinApplication {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(coreModule, dataModule, module {
                factory<RefreshRepository>(definition = AuthRepositoryFactory)
                factory<ProfileRepository>(definition = LinkRepositoryFactory)
                factory<SettingsRepository>(definition = DataRepositoryProvider)
            })
        }.koin
        koin.declare(LinkSession(config))
    }

    // Closes Koin before stopping the stub, so nothing resolved from Koin outlives the session
    // while the stub is still shutting down.
    fun close() {
        koin.close()
        stub.stop()
    }
}
