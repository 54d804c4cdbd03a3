package com.belsaro.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

// Sets up the isolated Koin application with the client's context and logging turned off.
object KoinApplicationConfigurator : Function1<KoinApplication, Unit> {
    override fun invoke(`$this$koinApplication`: KoinApplication) {
        // ContextUtilsDefinition reads this through androidContext(), so it must be set before
        // that definition is resolved.
        `$this$koinApplication`.androidContext(AppKoin.appContext)
        `$this$koinApplication`.androidLogger(Level.NONE)
    }
}
