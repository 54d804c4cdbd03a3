package com.belsaro.di

import com.belsaro.ui.features.forms.FormViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsStateViewModelDefinition : Function2<Scope, ParametersHolder, FormViewModel2> {
	/**
	 * All eight arguments are looked up by type in p1; injection parameters in p2 are never
	 * consulted.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): FormViewModel2 = FormViewModel2(
		attachmentState = p1.get(),
		docUploadCancelBottomSheet = p1.get(),
		docUploadBottomSheet = p1.get(),
		formBottomSheetTracked = p1.get(),
		formBottomSheetScreen = p1.get(),
		formSessionUseCase = p1.get(),
		analytics = p1.get(),
		connectionEventTracker = p1.get()
	)
}
