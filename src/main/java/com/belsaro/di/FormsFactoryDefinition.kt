/*
 * Creates a FormBottomSheet for Koin from the scope's config and screen event manager, ignoring
 * any passed parameters.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormBottomSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsFactoryDefinition : Function2<Scope, ParametersHolder, FormBottomSheet> {
	override fun invoke(p1: Scope, p2: ParametersHolder): FormBottomSheet = FormBottomSheet(
		config = p1.get(),
		screenEventManager = p1.get()
	)
}
