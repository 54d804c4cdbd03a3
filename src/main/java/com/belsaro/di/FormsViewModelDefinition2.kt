/*
 * Builds a FormViewModel3 for Koin with seven dependencies taken from the scope by type; even
 * savedStateHandle comes from p1, not from the ParametersHolder p2.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormViewModel3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsViewModelDefinition2 : Function2<Scope, ParametersHolder, FormViewModel3> {
	override fun invoke(p1: Scope, p2: ParametersHolder): FormViewModel3 = FormViewModel3(
		config = p1.get(),
		savedStateHandle = p1.get(),
		appState = p1.get(),
		formUseCase = p1.get(),
		searchUseCase = p1.get(),
		trackEventManager = p1.get(),
		screenEventManager = p1.get()
	)
}
