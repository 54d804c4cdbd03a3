/*
 * Creates a SearchIssueViewModel for Koin, resolving the app state and the screen event manager
 * from the scope by type and ignoring p2.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.SearchIssueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFactoryDefinition : Function2<Scope, ParametersHolder, SearchIssueViewModel> {
	override fun invoke(p1: Scope, p2: ParametersHolder): SearchIssueViewModel = SearchIssueViewModel(
		appState = p1.get(),
		screenEventManager = p1.get()
	)
}
