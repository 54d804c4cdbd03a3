package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition2 : Function2<Scope, ParametersHolder, LoginFormViewModel> {
	/**
	 * All nine dependencies come from p1; the first without a definition makes Koin throw before
	 * construction.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): LoginFormViewModel = LoginFormViewModel(
		loginHelpState = p1.get(),
		aboutBelsaroState = p1.get(),
		authMethodSelectState = p1.get(),
		formStore = p1.get(),
		linkClient = p1.get(),
		appState = p1.get(),
		linkSession = p1.get(),
		connectionEventTracker = p1.get(),
		accountUseCase = p1.get()
	)
}
