/*
 * Creates a LoginFormViewModel for Koin, resolving all nine dependencies from the scope by type,
 * among them three bottom-sheet states, the auth form state and the API; p2 is unused.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition2 : Function2<Scope, ParametersHolder, LoginFormViewModel> {
	override fun invoke(p1: Scope, p2: ParametersHolder): LoginFormViewModel = LoginFormViewModel(
		loginHelpBottomSheetState = p1.get(),
		aboutBelsaroBottomSheetState = p1.get(),
		authMethodSelectBottomSheetState = p1.get(),
		authFormState = p1.get(),
		belsaroApi = p1.get(),
		appState = p1.get(),
		config = p1.get(),
		screenEventManager = p1.get(),
		accountUseCase = p1.get()
	)
}
