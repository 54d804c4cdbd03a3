package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutBelsaroFactoryDefinition : Function2<Scope, ParametersHolder, AboutBelsaroState> {
	/**
	 * consentLinkBuilder must also be defined in the scope, or resolution throws when this runs.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): AboutBelsaroState = AboutBelsaroState(
		linkSession = p1.get(),
		consentLinkBuilder = p1.get(),
		connectionEventTracker = p1.get()
	)
}
