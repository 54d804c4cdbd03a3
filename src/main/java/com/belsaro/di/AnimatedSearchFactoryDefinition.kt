package com.belsaro.di

import com.belsaro.ui.components.animatedsearch.SearchState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnimatedSearchFactoryDefinition : Function2<Scope, ParametersHolder, SearchState> {
	/**
	 * Only the LinkEventTracker is resolved from p1; p2 is ignored.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): SearchState = SearchState(
		p1.get()
	)
}
