/*
 * Constructs a BelsaroRepository for Koin from the belsaroApi and appState found in the scope;
 * passed parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.data.repositories.BelsaroRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositorySingleDefinition : Function2<Scope, ParametersHolder, BelsaroRepository> {
	override fun invoke(p1: Scope, p2: ParametersHolder): BelsaroRepository = BelsaroRepository(
		belsaroApi = p1.get(),
		appState = p1.get()
	)
}
