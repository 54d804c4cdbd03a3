/*
 * Builds an AboutSheetState for Koin, resolving config, the consent click handler and the screen
 * event manager from the scope by parameter type; p2 is unused.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutBelsaroFactoryDefinition : Function2<Scope, ParametersHolder, AboutSheetState> {
	override fun invoke(p1: Scope, p2: ParametersHolder): AboutSheetState = AboutSheetState(
		config = p1.get(),
		consentClickHandler = p1.get(),
		screenEventManager = p1.get()
	)
}
