/*
 * Supplies Koin with a PaySheetStateHolder whose only dependency, the screen event manager, is
 * looked up in the scope; p2 is ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.PaySheetStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionEditFactoryDefinition : Function2<Scope, ParametersHolder, PaySheetStateHolder> {
	override fun invoke(p1: Scope, p2: ParametersHolder): PaySheetStateHolder = PaySheetStateHolder(
		screenEventManager = p1.get()
	)
}
