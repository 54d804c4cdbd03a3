/*
 * Constructs a CustomBehaviorViewModel2 for Koin, taking each of its four dependencies from the
 * scope by type; the parameters holder p2 is never read.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomBehaviorViewModelDefinition : Function2<Scope, ParametersHolder, CustomBehaviorViewModel2> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CustomBehaviorViewModel2 = CustomBehaviorViewModel2(
		appState = p1.get(),
		linkItemNavBottomSheetsState = p1.get(),
		fullScreenState = p1.get(),
		itemLoader = p1.get()
	)
}
