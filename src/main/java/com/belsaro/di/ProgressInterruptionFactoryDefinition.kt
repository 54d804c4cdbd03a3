/*
 * Builds a ProgressInterruptionState for Koin from the config, app state and screen event manager
 * resolved in the scope; the parameters holder is not read.
 */
package com.belsaro.di

import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressInterruptionFactoryDefinition : Function2<Scope, ParametersHolder, ProgressInterruptionState> {
	override fun invoke(p1: Scope, p2: ParametersHolder): ProgressInterruptionState = ProgressInterruptionState(
		config = p1.get(),
		appState = p1.get(),
		screenEventManager = p1.get()
	)
}
