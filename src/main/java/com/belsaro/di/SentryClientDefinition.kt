/*
 * Builds a SentryReporter for Koin from device info, default headers and the shared-preferences
 * helper, each resolved from the scope; p2 is unused.
 */
package com.belsaro.di

import com.belsaro.common.sentry.SentryReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SentryClientDefinition : Function2<Scope, ParametersHolder, SentryReporter> {
	override fun invoke(p1: Scope, p2: ParametersHolder): SentryReporter {
		return SentryReporter(
			deviceInfo = p1.get(),
			defaultHeaders = p1.get(),
			sharedPrefsUtil = p1.get()
		)
	}
}
